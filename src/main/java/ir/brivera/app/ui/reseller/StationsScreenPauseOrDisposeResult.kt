/*
 * Pause-or-dispose result for a resume/pause lifecycle effect; Compose calls
 * runPauseOrOnDisposeEffect when the lifecycle pauses or the effect leaves composition.
 */
package ir.brivera.app.ui.reseller

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class StationsScreenPauseOrDisposeResult(private val scope: LifecycleResumePauseEffectScope) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        val lifecycleOwner: LifecycleOwner = scope
    };
}
