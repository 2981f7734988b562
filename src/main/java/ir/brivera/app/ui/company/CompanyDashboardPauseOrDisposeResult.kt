/*
 * Supplies the pause-or-dispose callback for a Compose resume/pause lifecycle effect; when called,
 * it only casts the held scope to LifecycleOwner and changes no state.
 */
package ir.brivera.app.ui.company

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class CompanyDashboardPauseOrDisposeResult(private val scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult{
    override fun runPauseOrOnDisposeEffect() {
        // هنگام pause/dispose کاری انجام نمی‌شود
        scope as LifecycleOwner
    }
}
