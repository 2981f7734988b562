package ir.brivera.app.ui.scan

import android.Manifest
import android.content.pm.PackageManager
import android.view.TextureView
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import ir.brivera.app.R
import ir.brivera.app.core.scan.QrCamera
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppIconButton
import ir.brivera.app.ui.components.AppSnackbarHost
import ir.brivera.app.ui.components.MessageState
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText
import kotlinx.coroutines.delay

@Composable
private fun CameraStep(
    notice: String?,
    onNoticeShown: () -> Unit,
    onCode: (String) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // This is not saved, so it is rechecked from the system on recreation. That picks up a grant
    // made in settings.
    val granted = remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED,
        )
    }
    // This is saved across recreation, so a rotation after a denial neither re-launches the
    // request nor loses the settings route.
    var asked by rememberSaveable { mutableStateOf(false) }
    // This is not saved, so recreating the screen tries the camera again.
    var failed by remember { mutableStateOf(false) }
    var torchOn by remember { mutableStateOf(false) }
    var torchAvailable by remember { mutableStateOf(false) }
    var showManual by rememberSaveable { mutableStateOf(false) }

    // The holder is null whenever no camera is live. Every caller goes through ?. for that reason.
    val camera = remember { mutableStateOf<QrCamera?>(null) }
    val snackbar = remember { SnackbarHostState() }

    // Ask for the camera permission once, on first show.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { ok ->
            granted.value = ok
            asked = true
        }
    // The request runs once per entry into composition, and only if permission is missing and no
    // answer has been recorded.
    LaunchedEffect(Unit) {
        if (!granted.value && !asked) launcher.launch(Manifest.permission.CAMERA)
    }

    // Show the notice, then let the camera decode again.
    LaunchedEffect(notice) {
        if (notice != null) {
            snackbar.showSnackbar(notice)
            onNoticeShown()
            // This is a no-op when no camera is held, for example after a failure or while the
            // view is detached.
            camera.value?.resume()
        }
    }

    val cam = camera.value
    val isGranted = granted.value
    val lifecycle = lifecycleOwner
    // This effect is keyed on the lifecycle owner, the camera holder and the permission. Every
    // restart swaps the observer and runs the onDispose below, which releases whatever camera the
    // holder points at.
    DisposableEffect(lifecycle, cam, isGranted) {
        // Pause and resume the camera with the lifecycle; release it on dispose.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> camera.value?.pause()
                // ON_RESUME only resumes while permission is granted. If permission is revoked
                // while paused, the held camera stays paused.
                Lifecycle.Event.ON_RESUME -> if (granted.value) camera.value?.resume()
                else -> Unit
            }
        }
        lifecycle.lifecycle.addObserver(observer)
        onDispose {
            lifecycle.lifecycle.removeObserver(observer)
            // Null the holder first so nothing can resume a camera being torn down.
            val dying = camera.value
            camera.value = null
            dying?.release()
        }
    }

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // ── the live preview, full bleed ────────────────────────────────────
        if (granted.value && !failed) {
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { ctx ->
                    TextureView(ctx).also { view ->
                        // Start the camera once the view is attached to a window.
                        view.addOnAttachStateChangeListener(
                            object : View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(v: View) {
                                    // The error callback sets failed. That drops the preview from
                                    // composition, so the view detaches and
                                    // onViewDetachedFromWindow releases this camera.
                                    val held = QrCamera(view, onCode) { failed = true }
                                    camera.value = held
                                    // start() reports success as a Boolean. On false the screen
                                    // switches to the failure message instead of a blank preview.
                                    if (held.start()) held.resume() else failed = true
                                }

                                override fun onViewDetachedFromWindow(v: View) {
                                    // Release the camera when the view leaves the window.
                                    val dying = camera.value
                                    camera.value = null
                                    // A new camera must report its torch again, so the torch
                                    // button hides until then.
                                    torchAvailable = false
                                    dying?.release()
                                }
                            },
                        )
                    }
                },
            )
            // Give the camera time to settle before asking about the torch.
            LaunchedEffect(camera.value) {
                // The torch is queried only after 800 ms. The effect is keyed on the holder, so
                // each new camera gets its own check, and a null holder yields false.
                delay(800)
                torchAvailable = camera.value?.torchAvailable == true
            }
            Viewfinder()
        } else {
            // No permission or the camera failed: explain and offer a way out.
            Box(Modifier.fillMaxSize().background(AppColors.background)) {
                MessageState(
                    icon = AppIcons.lock,
                    title = stringResource(
                        if (failed) R.string.scan_camera_failed else R.string.scan_permission_title,
                    ),
                    message = if (failed) null else stringResource(R.string.scan_permission_message),
                    color = AppColors.warn,
                    circleTint = AppColors.warnSoft,
                ) {
                    AppButton(
                        label = stringResource(R.string.scan_open_settings),
                        onClick = {
                            if (asked) context.openAppSettings()
                            else if (failed) { // the camera died after it was granted — start over
                                // Clearing failed brings the preview branch back when permission
                                // is still held. The request then just returns true and sets
                                // asked.
                                failed = false
                                launcher.launch(Manifest.permission.CAMERA)
                            } else launcher.launch(Manifest.permission.CAMERA)
                        },
                    )
                    AppButton(
                        label = stringResource(R.string.scan_manual),
                        onClick = { showManual = true },
                        icon = AppIcons.keyboard,
                    )
                }
            }
        }

        // ── the single chrome row: back, title, torch ───────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            AppIconButton(
                icon = AppIcons.back,
                description = stringResource(R.string.action_back),
                onClick = onBack,
                size = 44.dp,
                cornerRadius = 12.dp,
                iconTint = Color.White,
                background = Color.White.copy(alpha = 0.14f),
            )
            // The title is white over the black preview and uses the normal ink colour over the
            // light message background.
            Text(
                stringResource(R.string.scan_title),
                style = appText(17, FontWeight.Bold),
                color = if (granted.value && !failed) Color.White else AppColors.ink,
                modifier = Modifier.weight(1f),
            )
            // The torch button needs a live camera that reported a torch. torchOn is flipped
            // before setTorch, so the button label follows the request.
            if (granted.value && !failed && torchAvailable) {
                AppIconButton(
                    icon = AppIcons.torch,
                    description = stringResource(
                        if (torchOn) R.string.scan_torch_off else R.string.scan_torch_on,
                    ),
                    onClick = {
                        torchOn = !torchOn
                        camera.value?.setTorch(torchOn)
                    },
                    size = 44.dp,
                    cornerRadius = 12.dp,
                    iconTint = if (torchOn) AppColors.warn else Color.White,
                    background = if (torchOn) AppColors.warnSoft else Color.White.copy(alpha = 0.14f),
                )
            }
        }

        // ── the bottom console: the hint and the manual entry button ────────
        if (granted.value && !failed) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(horizontal = 24.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(
                    stringResource(R.string.scan_hint),
                    color = Color.White,
                    style = appText(14, FontWeight.Medium),
                    textAlign = TextAlign.Center,
                )
                AppButton(
                    label = stringResource(R.string.scan_manual),
                    onClick = { showManual = true },
                    style = AppButtonStyle.Dark,
                    icon = AppIcons.keyboard,
                    height = 48.dp,
                    textStyle = appText(14, FontWeight.SemiBold),
                )
            }
        }

        AppSnackbarHost(
            hostState = snackbar,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 110.dp),
        )
    }

    if (showManual) {
        // The dialog closes before the code is passed on, so it does not linger over whatever
        // onCode shows next.
        ManualCodeDialog({ showManual = false }, { code -> showManual = false; onCode(code) })
    }
}

/** A square frame that shows where to point the camera. */
@Composable
private fun Viewfinder() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The frame is square at the full width minus 44 dp on each side. On a 400 dp wide screen
        // that gives 312 × 312 dp, centred.
        Box(
            modifier = Modifier
                .padding(horizontal = 44.dp)
                .fillMaxWidth()
                .aspectRatio(1f)
                .border(
                    width = 2.dp,
                    color = Color.White.copy(alpha = 0.88f),
                    shape = RoundedCornerShape(20.dp),
                ),
        )
    }
}
