package ir.brivera.app.ui.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Returned from a resume effect; runs when the lifecycle pauses or the effect leaves composition.
 */
class HomeScreenPauseOrDisposeResult(private val scope: LifecycleResumePauseEffectScope) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Empty pause/dispose effect; only the scope is taken as the lifecycle owner.
        val owner = scope as LifecycleOwner
    }
}
