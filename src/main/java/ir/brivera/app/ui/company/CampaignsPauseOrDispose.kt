/*
 * Pause-or-dispose result for a lifecycle resume/pause effect. Its callback runs when the screen
 * pauses or leaves composition and does nothing.
 */
package ir.brivera.app.ui.company

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class CampaignsPauseOrDispose(private val scope: LifecycleResumePauseEffectScope) :
    LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing to release on pause or dispose.
    }
}
