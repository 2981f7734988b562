/*
 * Cleanup returned from a Compose disposable effect: on disposal it unregisters the lifecycle
 * observer, then stops the camera.
 */
package ir.brivera.app.ui.scan

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ir.brivera.app.core.scan.QrCamera

private class CameraStepDisposable(
   private val lifecycleOwner: LifecycleOwner,
   private val observer: LifecycleEventObserver,
   private val camera: QrCamera?,
) : DisposableEffectResult {
   override fun dispose() {
      lifecycleOwner.lifecycle.removeObserver(observer)
      // Skipped when no camera was passed.
      camera?.stop()
   }
}
