/*
 * Implements the pause-or-dispose result of a Compose resume/pause lifecycle effect, keeping the
 * effect scope it receives.
 */
package ir.brivera.app.ui.wallet

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class WalletScreenPauseOrDisposeResult(
    val lifecycleOwner: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
    }
}
