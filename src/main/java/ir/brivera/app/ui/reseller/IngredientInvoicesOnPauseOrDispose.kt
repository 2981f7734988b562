/*
 * Gives the invoice list's resume/pause lifecycle effect a pause-or-dispose step, run on pause or
 * on leaving composition, that does nothing.
 */
package ir.brivera.app.ui.reseller

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class IngredientInvoicesOnPauseOrDispose(
    private val scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing to do on pause or dispose.
    }
}
