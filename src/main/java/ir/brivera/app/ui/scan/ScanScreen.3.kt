/*
 * Supporting pieces for a QR scanning screen that keeps a QrCamera, its error flag and torch
 * availability in MutableState objects shared with the caller. createCameraView builds the preview
 * TextureView and a QrCamera bound to it, then publishes both the camera and its torch
 * availability through that state. cameraEffect reads the camera from that state, so the view must
 * be created before the effect runs. Camera failures are posted back to the view, where they set
 * the error flag. That flag hides the permission button in ScanPermissionContent, while manual
 * entry through ManualCodeDialog stays available.
 */
package ir.brivera.app.ui.scan

import android.Manifest
import android.content.Context
import android.net.Uri
import android.view.TextureView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ir.brivera.app.R
import ir.brivera.app.core.scan.QrCamera
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.icons.AppIcons

// Starts the camera on resume while permission is granted and stops it on pause.
private fun DisposableEffectScope.cameraEffect(
    lifecycleOwner: LifecycleOwner,
    cameraState: MutableState<QrCamera?>,
    permissionGrantedState: MutableState<Boolean>,
): DisposableEffectResult {
    // The camera is read once, so the observer and onDispose act on whatever camera is stored at
    // this moment, and a camera stored later is not seen by this effect instance.
    val camera = cameraState.value
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> if (permissionGrantedState.value) camera?.start()
            Lifecycle.Event.ON_PAUSE -> camera?.stop()
            else -> Unit
        }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    if (permissionGrantedState.value &&
        lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    ) {
        camera?.start()
    }
    // Removing the observer before stopping keeps a later lifecycle event from restarting a camera
    // that this effect is leaving.
    return onDispose {
        lifecycleOwner.lifecycle.removeObserver(observer)
        camera?.stop()
    }
}

private fun createCameraView(
    onCodeScanned: (String) -> Unit,
    cameraErrorState: MutableState<Boolean>,
    torchAvailableState: MutableState<Boolean>,
    cameraState: MutableState<QrCamera?>,
    context: Context,
): TextureView {
    // also returns the view itself, after the camera has been created against it and stored as a
    // side effect.
    return TextureView(context).also { view ->
        val camera = QrCamera(
            context,
            view,
            onCodeScanned,
            { reportCameraError(view, cameraErrorState, it) },
        )
        // Torch availability is copied once, right after construction, and is not refreshed
        // afterwards.
        torchAvailableState.value = camera.torchAvailable
        cameraState.value = camera
    }
}

private fun reportCameraError(
    view: TextureView,
    cameraErrorState: MutableState<Boolean>,
    throwable: Throwable,
) {
    // Posting moves the state write onto the view's message queue, so errors raised from another
    // thread still update Compose state there.
    view.post {
        cameraErrorState.value = true
    }
}

@Composable
private fun ScanPermissionContent(
    permanentlyDeniedState: MutableState<Boolean>,
    context: Context,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    manualEntryState: MutableState<Boolean>,
    cameraErrorState: MutableState<Boolean>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // After a camera error the grant or settings button disappears, but the manual entry
        // button below always stays.
        if (!cameraErrorState.value) {
            AppButton(
                text = stringResource(
                    if (permanentlyDeniedState.value) R.string.scan_permission_settings
                    else R.string.scan_permission_grant,
                ),
                onClick = {
                    requestCameraPermission(
                        context,
                        cameraPermissionLauncher,
                        permanentlyDeniedState,
                    )
                },
                height = 48.dp,
            )
        }
        AppButton(
            text = stringResource(R.string.scan_manual),
            onClick = { manualEntryState.value = true },
            style = AppButtonStyle.Outlined,
            leadingIcon = AppIcons.keyboard,
            height = 48.dp,
        )
    }
}

private fun requestCameraPermission(
    context: Context,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    permanentlyDeniedState: MutableState<Boolean>,
) {
    // When permission is permanently denied, the button opens this app's system details page
    // instead of asking again. For example, a true state sends the user to Settings, and a false
    // state launches the CAMERA request.
    if (permanentlyDeniedState.value) {
        context.startActivity(
            android.content.Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null),
            ),
        )
    } else {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
}

private fun onManualCodeSubmitted(
    manualEntryState: MutableState<Boolean>,
    onSubmit: (String) -> Unit,
    code: String,
) {
    // The dialog flag is cleared before the code is handed on, so the dialog closes even if
    // onSubmit navigates away.
    manualEntryState.value = false
    onSubmit(code)
}

@Composable
private fun Viewfinder() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // A centred square frame that is 68% of the available width, with a rounded white border,
        // marks the scan area.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.68f)
                .aspectRatio(1f)
                .border(
                    BorderStroke(3.dp, Color.White.copy(alpha = 0.9f)),
                    RoundedCornerShape(28.dp),
                ),
        )
    }
}

@Composable
private fun ManualCodeDialog(onDismiss: () -> Unit, onSubmit: (String) -> Unit) {
    // rememberSaveable keeps the typed code across recreation of the dialog's host, and the code
    // starts empty.
    val codeState = rememberSaveable { mutableStateOf("") }
    Dialog(onDismissRequest = onDismiss) {
        ManualCodeDialogContent(codeState, onSubmit, onDismiss)
    }
}
