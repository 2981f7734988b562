package ir.brivera.app.ui.company

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Closing half of a resume/pause effect. Only the resume side has any work.
 */
private class CompanyWalletPauseOrDisposeResult(
    private val scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {

    override fun runPauseOrOnDisposeEffect() {
        // Nothing to undo when the screen pauses or leaves composition.
    }
}
