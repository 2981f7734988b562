/*
 * Ends a resume/pause lifecycle effect with a step that runs on pause or when the effect leaves
 * composition, and does nothing.
 */
package ir.brivera.app.ui.reseller

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class IngredientInvoiceOnPauseOrDispose(
    private val scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing to do on pause or dispose.
    }
}
