/*
 * Runs the QR payment flow as one screen whose content follows the step held by ScanViewModel:
 * scanning by camera or typed code, loading, paying from a chosen wallet, failure, and the
 * receipt. ScanScreen collects the step and draws one child composable for each step type. Every
 * back, retry and pay action goes to the view model's rescan, onCode, select and pay. CameraStep
 * owns the camera permission and keeps a QrCamera in composition state, pausing, resuming and
 * releasing it as the lifecycle and the preview view's attach state change; decoded or typed codes
 * go straight to onCode. PayStep and ReceiptStep only read the Pay and Receipt step data and draw
 * it.
 */
package ir.brivera.app.ui.scan

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.view.TextureView
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.BuildConfig
import ir.brivera.app.R
import ir.brivera.app.core.scan.QrCamera
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.data.model.Wallet
import ir.brivera.app.domain.WalletChoice
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppIconButton
import ir.brivera.app.ui.components.AppPill
import ir.brivera.app.ui.components.AppSnackbarHost
import ir.brivera.app.ui.components.AppTextField
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.FactRow
import ir.brivera.app.ui.components.IconBadge
import ir.brivera.app.ui.components.MessageState
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.home.OrderThumbnail
import ir.brivera.app.ui.home.walletIcon
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText
import kotlinx.coroutines.delay

/**
 * Entry point of the flow. onBack leaves the screen, and the scanner's back button and the
 * receipt's done button both use it; onRecharge is offered from the pay step. The view model comes
 * from Hilt unless a caller passes one.
 */
@Composable
fun ScanScreen(
    onBack: () -> Unit,
    onRecharge: () -> Unit,
    viewModel: ScanViewModel = hiltViewModel(),
) {
    // The step is collected with lifecycle awareness, so each new value recomposes the
    // AnimatedContent below only while the screen is started.
    val step by viewModel.step.collectAsStateWithLifecycle()
    val snackbar = remember { SnackbarHostState() }
    // Step notices and errors are turned into text by resolve against these resources when they
    // are drawn.
    val res = LocalResources.current

    // Back from the payment or failure step returns to the scanner.
    val canRetry = step is ScanStep.Pay || step is ScanStep.Failed

    // While enabled, system back calls rescan instead of leaving; on Scanning, Loading and Receipt
    // the handler is off and back is handled elsewhere.
    BackHandler(enabled = canRetry) { viewModel.rescan() }

    Box(
        modifier = Modifier.fillMaxSize().background(AppColors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // contentKey is the step's class, so the fade runs only when the step type changes.
        // Example: Pay with secondsLeft 30 followed by Pay with secondsLeft 29 keeps the same key
        // and updates in place, while Pay followed by Receipt crossfades.
        AnimatedContent(
            targetState = step,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "scan-step",
            contentKey = { it::class },
        ) { current ->
            when (current) {
                is ScanStep.Scanning -> CameraStep(
                    current.notice?.resolve(res),
                    viewModel::noticeShown,
                    viewModel::onCode,
                    onBack,
                )
                is ScanStep.Loading -> Column(modifier = Modifier.fillMaxSize()) {
                    // Back while loading goes to rescan rather than onBack, returning to the
                    // camera instead of leaving the screen.
                    AppTopBar(stringResource(R.string.pay_title), onBack = viewModel::rescan)
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            CircularProgressIndicator(
                                color = AppColors.accent,
                                strokeWidth = 3.dp,
                                trackColor = AppColors.line,
                            )
                            Text(
                                stringResource(R.string.scan_loading),
                                color = AppColors.muted,
                                style = appText(15),
                            )
                        }
                    }
                }
                is ScanStep.Pay -> PayStep(current, viewModel, onRecharge)
                is ScanStep.Failed -> Column(modifier = Modifier.fillMaxSize()) {
                    // Back from a failure rescans, the same as the system back handled above.
                    AppTopBar(stringResource(R.string.pay_title), onBack = viewModel::rescan)
                    // The resolved error is the message body, and the action buttons go in the
                    // message's content slot.
                    MessageState(
                        icon = AppIcons.Alert,
                        title = stringResource(R.string.pay_error_title),
                        message = current.error.resolve(res),
                        tint = AppColors.fail,
                        tintSoft = AppColors.failSoft,
                    ) {
                        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                            // Retry is offered only when the Failed step marks the error
                            // retryable; it resubmits the code carried by that step through
                            // onCodeAgain.
                            if (current.retryable) {
                                AppButton(
                                    stringResource(R.string.action_retry),
                                    onClick = { viewModel.onCodeAgain(current.code) },
                                    height = 48.dp,
                                )
                            }
                            // Rescan is always shown on failure, so there is a way back to the
                            // camera even when retry is hidden.
                            AppButton(
                                stringResource(R.string.pay_rescan),
                                onClick = viewModel::rescan,
                                style = AppButtonStyle.Outlined,
                                icon = AppIcons.QrScan,
                                height = 48.dp,
                            )
                        }
                    }
                }
                is ScanStep.Receipt -> ReceiptStep(current, onBack)
            }
        }

        // The snackbar host is padded by the safe-drawing insets so it stays clear of system bars
        // and cutouts.
        AppSnackbarHost(hostState = snackbar, modifier = Modifier.align(Alignment.BottomCenter).windowInsetsPadding(WindowInsets.safeDrawing))
    }
}

// Returns to scanning first, then submits the same code again.
private fun ScanViewModel.onCodeAgain(code: String) {
    // Both calls run inside one click handler, in this order, so onCode is called after rescan has
    // already been applied.
    rescan()
    onCode(code)
}
/**
 * Full-screen scanner. It shows a live preview in a TextureView while the permission is granted
 * and the camera has not failed; otherwise it shows a message with ways to grant access or type
 * the code. notice is a one-shot message, onNoticeShown clears it in the view model, onCode
 * receives each decoded or typed code, and onBack leaves the screen.
 */
@Composable
private fun CameraStep(
    notice: String?,
    onNoticeShown: () -> Unit,
    onCode: (String) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Seeded once from the current permission when this composable enters composition, and
    // afterwards changed only by the launcher callback.
    val granted = remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED,
        )
    }
    // Saveable, so the automatic request does not repeat after recreation. Once the system dialog
    // has answered, it also switches the settings button from asking again to opening the app
    // settings.
    var asked by rememberSaveable { mutableStateOf(false) }
    // Set by the camera's error callback or by a failed start, and it hides the preview. It uses
    // plain remember, so it starts false again whenever CameraStep re-enters composition.
    var failed by remember { mutableStateOf(false) }
    var torchOn by remember { mutableStateOf(false) }
    // Stays false until the delayed check below finds a torch on the current camera; detaching the
    // view sets it back to false.
    var torchAvailable by remember { mutableStateOf(false) }
    // Saveable, so the manual entry dialog stays open across configuration changes.
    var showManual by rememberSaveable { mutableStateOf(false) }

    // Shared holder for the active camera, so the lifecycle observer, the notice effect, the torch
    // button and the view callbacks all reach the same instance. Null means no camera is held,
    // including while one is being released.
    val camera = remember { mutableStateOf<QrCamera?>(null) }
    // This host is separate from ScanScreen's, so notices from the view model appear inside the
    // scanner's own layout.
    val snackbar = remember { SnackbarHostState() }

    // Ask for the camera permission once, on first show.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { ok ->
            granted.value = ok
            asked = true
        }
    // Keyed on Unit, so this runs once each time CameraStep enters composition. A granted
    // permission never prompts, and the saved asked flag stops a second prompt after recreation.
    LaunchedEffect(Unit) {
        if (!granted.value && !asked) launcher.launch(Manifest.permission.CAMERA)
    }

    // Show the notice, then let the camera decode again.
    LaunchedEffect(notice) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so onNoticeShown and
        // resume run only after the message has gone. If notice changes in the meantime, this
        // effect is cancelled and started again for the new value.
        if (notice != null) {
            snackbar.showSnackbar(notice)
            onNoticeShown()
            camera.value?.resume()
        }
    }

    // Read outside the effect so the permission becomes one of its keys; a change from denied to
    // granted disposes the old observer and installs a new one.
    val isGranted = granted.value
    val lifecycle = lifecycleOwner
    // This effect is keyed on the lifecycle owner and the permission. Every restart swaps the
    // observer and runs the onDispose below, which releases whatever camera the holder points at.
    DisposableEffect(lifecycle, isGranted) {
        // Pause and resume the camera with the lifecycle; release it on dispose.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Pausing acts on whatever camera the holder has at event time; with a null holder
                // nothing happens.
                Lifecycle.Event.ON_PAUSE -> camera.value?.pause()
                // Resume checks the live permission state at event time rather than the value
                // captured as a key.
                Lifecycle.Event.ON_RESUME -> if (granted.value) camera.value?.resume()
                else -> Unit
            }
        }
        // A newly added observer is brought up to the owner's current state, so if the owner is
        // already resumed, ON_RESUME is delivered straight away.
        lifecycle.lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer first stops later lifecycle events from reaching a camera that
            // is being released.
            lifecycle.lifecycle.removeObserver(observer)
            // Null the holder first so nothing can resume a camera being torn down.
            val dying = camera.value
            camera.value = null
            // Release acts on the old reference after the holder is nulled. If the view's detach
            // listener has already released and nulled it, dying is null and nothing is released a
            // second time.
            dying?.release()
        }
    }

    // The black background shows behind the preview before the TextureView has frames, and behind
    // the chrome row.
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // ── the live preview, full bleed ────────────────────────────────────
        if (granted.value && !failed) {
            // The camera is tied to the view's attach and detach rather than to recomposition.
            // Leaving this branch, when permission is lost or failed is set, removes the view,
            // which detaches it and releases the camera.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { ctx ->
                    TextureView(ctx).also { view ->
                        // Start the camera once the view is attached to a window.
                        view.addOnAttachStateChangeListener(
                            object : View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(v: View) {
                                    // The camera gets the view, onCode for results, and an error
                                    // callback that sets failed. Setting failed removes this
                                    // AndroidView, and the detach listener below then releases the
                                    // camera.
                                    val held = QrCamera(view, onCode) { failed = true }
                                    // Stored before start, so the lifecycle observer and the
                                    // effects can reach the instance while it is starting.
                                    camera.value = held
                                    // If start reports false, the camera is marked as failed;
                                    // otherwise resume is called straight away.
                                    if (held.start()) held.resume() else failed = true
                                }

                                override fun onViewDetachedFromWindow(v: View) {
                                    // Release the camera when the view leaves the window.
                                    val dying = camera.value
                                    // Nulling before release mirrors onDispose above, so whichever
                                    // of the two runs first, the camera is released only once.
                                    camera.value = null
                                    // Hides the torch button until the next camera has been
                                    // checked.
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
                // Keyed on the holder, so each new camera, or a null one, restarts the 800 ms
                // wait, and a camera swapped out during the wait cancels the old check.
                delay(800)
                // A null holder gives false here, which keeps the torch button hidden.
                torchAvailable = camera.value?.torchAvailable == true
            }
            // Drawn after the AndroidView in the same Box, so the frame lies over the preview.
            Viewfinder()
        } else {
            // No permission or the camera failed: explain and offer a way out.
            Box(Modifier.fillMaxSize().background(AppColors.background)) {
                // The same message serves both cases: with failed set it shows the camera failure
                // title and no body, otherwise the permission title and its explanation.
                MessageState(
                    icon = AppIcons.Lock,
                    title = stringResource(
                        if (failed) R.string.scan_camera_failed else R.string.scan_permission_title,
                    ),
                    message = if (failed) null else stringResource(R.string.scan_permission_message),
                    tint = AppColors.warn,
                    tintSoft = AppColors.warnSoft,
                ) {
                    // One button with three outcomes. After a camera failure it clears failed and
                    // requests the permission again. Once the system dialog has answered, it opens
                    // the app's settings page, where a denied permission can be changed. Before
                    // any answer, it opens the system dialog.
                    AppButton(
                        text = stringResource(R.string.scan_permission_settings),
                        onClick = {
                            if (failed) { // the camera died after it was granted — start over
                                // Clearing failed brings back the preview branch at once if the
                                // permission is still granted, so a new view and camera are
                                // created whatever the launcher returns.
                                failed = false
                                launcher.launch(Manifest.permission.CAMERA)
                            } else if (asked) context.openAppSettings()
                            else launcher.launch(Manifest.permission.CAMERA)
                        },
                    )
                    // Manual entry is offered here too, so a code can be submitted without a
                    // working camera.
                    AppButton(
                        text = stringResource(R.string.scan_manual),
                        onClick = { showManual = true },
                        icon = AppIcons.Keyboard,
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
            // This back button leaves the whole screen through onBack, since this is already the
            // scanning step.
            AppIconButton(
                icon = AppIcons.Back,
                contentDescription = stringResource(R.string.action_back),
                onClick = onBack,
                size = 44.dp,
                cornerRadius = 12.dp,
                contentColor = Color.White,
                containerColor = Color.White.copy(alpha = 0.14f),
            )
            // The title is white over the dark preview and switches to the ink colour when the
            // light message background is shown instead.
            Text(
                stringResource(R.string.scan_title),
                style = appText(17, FontWeight.Bold),
                color = if (granted.value && !failed) Color.White else AppColors.ink,
                modifier = Modifier.weight(1f),
            )
            // The torch button needs a granted permission, a camera that has not failed, and a
            // positive torch check.
            if (granted.value && !failed && torchAvailable) {
                // A tap flips torchOn first and then passes the new value to setTorch, so the
                // label and colours follow torchOn.
                AppIconButton(
                    icon = AppIcons.Torch,
                    contentDescription = stringResource(
                        if (torchOn) R.string.scan_torch_off else R.string.scan_torch_on,
                    ),
                    onClick = {
                        torchOn = !torchOn
                        camera.value?.setTorch(torchOn)
                    },
                    size = 44.dp,
                    cornerRadius = 12.dp,
                    contentColor = if (torchOn) AppColors.warn else Color.White,
                    containerColor = if (torchOn) AppColors.warnSoft else Color.White.copy(alpha = 0.14f),
                )
            }
        }

        // ── the bottom console: the hint and the manual entry button ────────
        if (granted.value && !failed) {
            // The hint and the manual button appear only over the live preview; the message state
            // has its own manual button.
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
                    text = stringResource(R.string.scan_manual),
                    onClick = { showManual = true },
                    style = AppButtonStyle.Dark,
                    icon = AppIcons.Keyboard,
                    height = 48.dp,
                    textStyle = appText(14, FontWeight.SemiBold),
                )
            }
        }

        // Drawn last in the Box, so snackbars sit over the preview, the viewfinder and the
        // console; the 110 dp bottom padding lifts them above the console.
        AppSnackbarHost(
            hostState = snackbar,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 110.dp),
        )
    }

    // Submitting closes the dialog before handing the code to onCode, while dismissing only closes
    // it.
    if (showManual) {
        ManualCodeDialog({ showManual = false }, { code -> showManual = false; onCode(code) })
    }
}

/** A square frame that shows where to point the camera. */
@Composable
private fun Viewfinder() {
    // The outer box centres the frame. The inner box is made square by aspectRatio(1f), with its
    // width equal to the screen width minus 44 dp on each side. Example: on a 400 dp wide screen
    // the frame is 312 by 312 dp.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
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

/**
 * Builds a package URI from this app's package name and starts the system application-details
 * settings screen for it.
 */
private fun Context.openAppSettings() {
    startActivity(
        android.content.Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null),
        ),
    )
}

/**
 * Dialog for typing a code instead of scanning it, declared internal so it can be called from
 * elsewhere in the module. onSubmit receives the normalised code, and onDismiss is called by the
 * cancel button and by the dialog's dismiss request.
 */
@Composable
internal fun ManualCodeDialog(
    onDismiss: () -> Unit,
    onSubmit: (String) -> Unit,
) {
    // Plain remember, so the text starts empty each time the dialog opens and is lost if the
    // activity is recreated.
    val code = remember { mutableStateOf("") }
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            shape = RoundedCornerShape(24.dp),
            color = AppColors.surface,
            modifier = Modifier.widthIn(max = 460.dp),
        ) {
            Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                Text(stringResource(R.string.scan_manual_title), style = appText(size = 20, weight = FontWeight.Bold), color = AppColors.ink)
                Text(stringResource(R.string.scan_manual_hint), style = appText(size = 14), color = AppColors.body)
                // Because the text is normalised on every change, the field always shows the
                // normalised value; a space typed at the end is dropped at once, and typing AB1
                // followed by a space leaves ab1.
                AppTextField(
                    value = code.value,
                    onValueChange = { input ->
                        // Codes are kept in lower case without surrounding whitespace.
                        code.value = input.trim().lowercase()
                    },
                    placeholder = stringResource(R.string.scan_manual_placeholder),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii),
                    singleLine = true,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The length check applies to the stored, trimmed value. Example: typing
                    // ABCDEFG with spaces around it stores abcdefg, 7 characters, so submit stays
                    // disabled until one more character is added.
                    AppButton(
                        text = stringResource(R.string.scan_manual_submit),
                        onClick = { onSubmit(code.value) },
                        // Submitting needs at least 8 characters.
                        enabled = code.value.length >= 8,
                        modifier = Modifier.weight(1f),
                        height = 52.dp,
                        textStyle = appText(size = 16, weight = FontWeight.SemiBold),
                    )
                    // Cancel calls the same onDismiss as the dialog's own dismiss request.
                    AppButton(
                        text = stringResource(R.string.action_dismiss),
                        onClick = onDismiss,
                        style = AppButtonStyle.Outlined,
                        modifier = Modifier.weight(1f),
                        height = 52.dp,
                        textStyle = appText(size = 16, weight = FontWeight.SemiBold),
                    )
                }
            }
        }
    }
}

// Payment step: the cheque summary, the expiry status, the wallet choices,
// any error and the action buttons.
@Composable
private fun PayStep(
    pay: ScanStep.Pay,
    model: ScanViewModel,
    onRecharge: () -> Unit,
) {
    // Used to resolve the step's error into text.
    val res = LocalResources.current
    val cheque = pay.cheque
    // The selected wallet is looked up among the options by id. A missing id, or one not in the
    // list, leaves selected null, which disables the pay button and drops the wallet name from its
    // label.
    val selected = pay.choices.options.firstOrNull { it.id == pay.selected }

    Column(
        Modifier
            .fillMaxSize()
            .background(AppColors.background),
    ) {
        // Back from payment rescans instead of leaving the screen.
        AppTopBar(title = stringResource(R.string.pay_title), onBack = model::rescan)

        // weight(1f) gives the scrolling body all the space left between the top bar and the
        // bottom action bar, so the action bar stays pinned however long the wallet list is.
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // — Cheque summary —
            AppCard {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A cheque with no item or no thumbnail passes null to OrderThumbnail;
                    // otherwise the file name is made into a full address by thumbnailUrl.
                    OrderThumbnail(url = cheque.item?.thumbnail?.let(::thumbnailUrl), size = 64.dp)
                    Column(
                        Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // A missing or blank item name falls back to the generic item label.
                        Text(
                            text = cheque.item?.name?.takeIf { it.isNotBlank() }
                                ?: stringResource(R.string.receipt_item),
                            style = appText(17, FontWeight.Bold),
                            color = AppColors.ink,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // With a non-blank station name the line reads the label, a colon and the
                        // name; otherwise it reads the label and the station id in Persian digits.
                        // Example: stationId 12 with no name gives the label followed by ۱۲.
                        Text(
                            text = cheque.station?.name?.takeIf { it.isNotBlank() }
                                ?.let { "${stringResource(R.string.pay_station)}: $it" }
                                ?: "${stringResource(R.string.pay_station)} ${cheque.stationId.toString().toPersianDigits()}",
                            style = appText(13),
                            color = AppColors.muted,
                        )
                    }
                    Column(horizontalAlignment = Alignment.End) {
                        // The total is formatted by AppFormat.amount, and the currency is shown as
                        // a separate line beneath it.
                        Text(
                            text = AppFormat.amount(cheque.priceTotal),
                            style = appText(22, FontWeight.Bold),
                            color = AppColors.ink,
                        )
                        Text(
                            text = stringResource(R.string.currency),
                            style = appText(12),
                            color = AppColors.muted,
                        )
                    }
                }
            }

            // — TTL status —
            if (pay.expired) {
                // Once the cheque has expired, a failure notice replaces the countdown.
                Notice(
                    text = stringResource(R.string.pay_expired),
                    tone = PillTone.Fail,
                    icon = AppIcons.Clock,
                )
            } else {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The countdown pill switches to the fail tone at 10 seconds or less. Example:
                    // 11 seconds shows the warn tone and 10 seconds shows fail.
                    AppPill(
                        text = stringResource(R.string.pay_expires_in, AppFormat.seconds(pay.secondsLeft)),
                        tone = if (pay.secondsLeft <= 10) PillTone.Fail else PillTone.Warn,
                        icon = AppIcons.Clock,
                        height = 30.dp,
                        fontSize = 13,
                    )
                }
            }

            // — Wallet choices —
            Text(
                text = stringResource(R.string.pay_choose_wallet),
                style = appText(15, FontWeight.Bold),
                color = AppColors.ink,
            )

            // The notice shows when there are no wallets at all or none can be selected; any
            // wallet rows are still listed below it.
            if (pay.choices.options.isEmpty() || !pay.choices.anySelectable) {
                Notice(
                    text = stringResource(R.string.pay_none_usable),
                    tone = PillTone.Fail,
                    icon = AppIcons.Alert,
                )
            }

            // Every option is drawn, selectable or not. All rows are locked while a payment is in
            // progress or after expiry, whatever each wallet's own state.
            pay.choices.options.forEach { choice ->
                WalletRow(
                    choice = choice,
                    selected = choice.id == pay.selected,
                    enabled = !pay.paying && !pay.expired,
                    onSelect = { model.select(choice.id) },
                )
            }

            // A payment error carried by the step is shown under the wallets, resolved to text
            // here.
            pay.error?.let { error ->
                Notice(text = error.resolve(res), tone = PillTone.Fail, icon = AppIcons.Alert)
            }

            // Adds 8 dp after the last item, on top of the column's 14 dp spacing.
            Spacer(Modifier.height(8.dp))
        }

        // — Bottom action bar —
        Column(
            Modifier
                .fillMaxWidth()
                .background(AppColors.surface)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // After expiry, rescan is the only action in the bar.
            if (pay.expired) {
                AppButton(
                    text = stringResource(R.string.pay_rescan),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = model::rescan,
                    icon = AppIcons.QrScan,
                )
            } else {
                // The label names the selected wallet when there is one. The button is enabled
                // only with a selection, and loading shows while the step is paying.
                AppButton(
                    text = if (selected != null) {
                        stringResource(R.string.pay_submit, selected.name)
                    } else {
                        stringResource(R.string.pay_submit_plain)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    onClick = model::pay,
                    enabled = selected != null,
                    loading = pay.paying,
                    icon = AppIcons.Check,
                )
                // A recharge button appears only when no wallet can be selected; it leaves through
                // onRecharge.
                if (!pay.choices.anySelectable) {
                    AppButton(
                        text = stringResource(R.string.pay_go_recharge),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onRecharge,
                        style = AppButtonStyle.Outlined,
                        icon = AppIcons.Plus,
                        height = 48.dp,
                    )
                }
            }
        }
    }
}

/**
 * One row for each wallet option. Under the balance, a pill explains why a wallet cannot pay;
 * usableHere is checked before enough.
 */
@Composable
private fun WalletRow(choice: WalletChoice, selected: Boolean, enabled: Boolean, onSelect: () -> Unit) {
    // One flag drives the tap target, the row colour, the badge colours and the name colour.
    val clickable = choice.selectable && enabled
    // In the colour choice, selected takes priority over clickable, so a selected row keeps its
    // accent tint even while rows are locked during payment.
    Surface(
        onClick = onSelect,
        enabled = clickable,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = if (selected) AppColors.accentSoft else if (clickable) AppColors.surface else AppColors.lineSoft,
        border = BorderStroke(1.5.dp, if (selected) AppColors.accent else AppColors.line),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
        ) {
            // The badge icon is chosen by wallet id, and non-clickable rows get the grey badge
            // colours.
            IconBadge(
                icon = walletIcon(choice.id),
                size = 44.dp,
                corner = 14.dp,
                background = if (clickable) AppColors.surface else AppColors.line,
                tint = if (clickable) AppColors.accent else AppColors.onDisabled,
            )
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(choice.name, style = appText(15, FontWeight.SemiBold), color = if (clickable) AppColors.ink else AppColors.onDisabled, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // The balance is formatted in toman whether or not the wallet can pay.
                Text(stringResource(R.string.pay_balance, AppFormat.toman(choice.balance)), style = appText(13), color = AppColors.muted)
                // Example: usableHere false with enough false shows only the not-usable pill;
                // usableHere true with enough false shows the insufficient pill; both true show no
                // pill.
                if (!choice.usableHere) {
                    AppPill(text = stringResource(R.string.pay_not_usable_here), tone = PillTone.Neutral, height = 22.dp, fontSize = 11)
                } else if (!choice.enough) {
                    AppPill(text = stringResource(R.string.pay_insufficient), tone = PillTone.Fail, height = 22.dp, fontSize = 11)
                }
            }
            // The radio mark is a filled accent circle with a check when selected, and an empty
            // circle with a strong outline otherwise.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(if (selected) AppColors.accent else Color.Transparent)
                    .border(2.dp, if (selected) AppColors.accent else AppColors.lineStrong, CircleShape),
            ) {
                if (selected) {
                    Icon(AppIcons.Check, contentDescription = null, tint = Color.White, modifier = Modifier.size(14.dp))
                }
            }
        }
    }
}

/**
 * Joins SITE_URL, a fixed uploads path and the file name as plain text. The path has no leading
 * slash, so SITE_URL is expected to end with one.
 */
private fun thumbnailUrl(fileName: String): String =
    "${BuildConfig.SITE_URL}storage/uploads/thumbnails/$fileName"

/**
 * Receipt step: shows the paid cheque's details in a card, a check mark,
 * and the button that finishes the flow.
 */
@Composable
private fun ReceiptStep(step: ScanStep.Receipt, onDone: () -> Unit) {
    val cheque = step.cheque
    val result = step.result
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        // The status bar padding is inside the scroll, so it scrolls with the content; the
        // weighted column leaves room for the pinned done button.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An 84 dp circle in the soft pass colour holds a 40 dp check mark in the pass colour.
            Box(
                modifier = Modifier.size(84.dp).clip(CircleShape).background(AppColors.passSoft),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    AppIcons.Check,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = AppColors.pass,
                )
            }
            Text(
                stringResource(R.string.receipt_title),
                color = AppColors.passDeep,
                style = appText(24, FontWeight.Bold),
                textAlign = TextAlign.Center,
            )
            Text(
                stringResource(R.string.receipt_preparing),
                modifier = Modifier.padding(horizontal = 12.dp),
                color = AppColors.body,
                style = appText(15, FontWeight.Medium),
                textAlign = TextAlign.Center,
            )
            AppCard(
                modifier = Modifier.fillMaxWidth(),
                corner = 22.dp,
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
            ) {
                // A missing or blank item name shows a dash.
                FactRow(
                    stringResource(R.string.receipt_item),
                    cheque.item?.name?.takeIf { it.isNotBlank() } ?: "\u2014",
                )
                Divider()
                // The station falls back to its id in Persian digits when the name is missing or
                // blank.
                FactRow(
                    stringResource(R.string.receipt_station),
                    cheque.station?.name?.takeIf { it.isNotBlank() }
                        ?: cheque.stationId.toString().toPersianDigits(),
                )
                Divider()
                // A non-positive paid amount falls back to the cheque's total price.
                FactRow(
                    stringResource(R.string.receipt_amount),
                    AppFormat.toman(result.amountToman.takeIf { it > 0L } ?: cheque.priceTotal),
                    valueColor = AppColors.ink,
                )
                Divider()
                // A missing or blank wallet name falls back to Wallet.defaultName for the result's
                // wallet id.
                FactRow(
                    stringResource(R.string.receipt_wallet),
                    result.walletName?.takeIf { it.isNotBlank() } ?: Wallet.defaultName(result.walletId),
                )
                Divider()
                // The balances before and after come straight from the payment result; they are
                // not worked out from the cheque.
                FactRow(
                    stringResource(R.string.receipt_before),
                    AppFormat.toman(result.beforeCredit),
                )
                Divider()
                FactRow(
                    stringResource(R.string.receipt_after),
                    AppFormat.toman(result.currentCredit),
                    valueColor = AppColors.pass,
                )
                Divider()
                // The trace number is shown in Persian digits.
                FactRow(
                    stringResource(R.string.receipt_trace),
                    result.trace.toString().toPersianDigits(),
                )
                Divider()
                // paidAt comes from the step rather than from the payment result, and is formatted
                // by AppFormat.dateTime.
                FactRow(
                    stringResource(R.string.receipt_time),
                    AppFormat.dateTime(step.paidAt),
                )
            }
        }
        Column(
            Modifier
                .fillMaxWidth()
                .background(AppColors.surface)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(16.dp),
        ) {
            // onDone is wired by ScanScreen to onBack, so finishing leaves the whole screen
            // instead of returning to the scanner.
            AppButton(
                text = stringResource(R.string.receipt_done),
                onClick = onDone,
                modifier = Modifier.fillMaxWidth(),
                icon = AppIcons.Home,
            )
        }
    }
}

@Composable
private fun Divider() {
    // A full-width 1 dp box in the soft line colour acts as the rule between the receipt rows.
    Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.lineSoft))
}
