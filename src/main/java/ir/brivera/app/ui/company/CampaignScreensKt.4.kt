package ir.brivera.app.ui.company

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ir.brivera.app.data.model.CampaignDetail
import ir.brivera.app.data.model.CampaignOrder

// Rethrows any throwable unchanged, checked or not.
private fun rethrow(t: Throwable): Nothing = throw t

// Small accessors for the Compose state held by the campaign dialogs and the detail screen.

private fun setDialogText(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Writing the value schedules recomposition of every scope that read this state.
 */
private fun setDialogCount(state: MutableState<Int>, value: Int) {
    state.value = value
}

/**
 * Returns the current snapshot; reading it inside a composable makes that scope recompose when the
 * state changes.
 */
private fun readPagedState(
    state: State<PagedState<CampaignDetail, CampaignOrder>>
): PagedState<CampaignDetail, CampaignOrder> = state.value

private fun readFlag1(state: State<Boolean>): Boolean = state.value

private fun readFlag2(state: State<Boolean>): Boolean = state.value

private fun setStopReason(state: MutableState<String>, value: String) {
    state.value = value
}
