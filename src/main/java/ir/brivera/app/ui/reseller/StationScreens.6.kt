package ir.brivera.app.ui.reseller

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.data.model.Tank
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.ui.icons.AppIcons

@Composable
fun RefillScreen(onBack: () -> Unit, viewModel: RefillViewModel = hiltViewModel()) {
    val st = viewModel.state.collectAsStateWithLifecycle()
    val typed = viewModel.typed.collectAsStateWithLifecycle()
    val notes = rememberNotes(viewModel.notes)
    PanelScreen(stringResource(R.string.rs_refill), onBack, viewModel.route.name, notes) {
        RefillPanelContent(viewModel, st, typed)
    }
}

@Composable
private fun RefillPanelContent(model: RefillViewModel, st: State<LoadState<List<Tank>>>, typed: State<Map<String, String>>) {
    st.value.LoadBody(onLoad = model::load, onRetry = model::refresh) { list ->
        RefillTankList(model, typed, st, list)
    }
}

@Composable
private fun ColumnScope.RefillTankList(model: RefillViewModel, typed: State<Map<String, String>>, st: State<LoadState<List<Tank>>>, list: List<Tank>) {
    // An empty list shows only this notice; the save button below is left out too.
    if (list.isEmpty()) Notice(stringResource(R.string.rs_refill_empty))
    list.forEach { tank ->
        val v = typed.value[tank.key]
        // A limit applies only when fullCapacity is positive. Blank or non-numeric input counts as
        // 0, so it is never flagged as over; with fullCapacity 1000, "1200" is over.
        val over = tank.fullCapacity > 0 && (v?.toLongOrNull() ?: 0L) > tank.fullCapacity
        AppCard(contentPadding = PaddingValues(16.dp)) { RefillTankCard(over, tank, v, model, st) }
    }
    if (list.isNotEmpty()) {
        // A missing or unparsable amount falls back to the tank's capacity and counts as
        // unchanged. With capacity 40, "55" is a change but "abc" is not.
        val changed = list.any { (typed.value[it.key]?.toLongOrNull() ?: it.capacity) != it.capacity }
        val anyOver = list.any { tank ->
            tank.fullCapacity > 0 &&
                    (typed.value[tank.key]?.toLongOrNull() ?: 0L) > tank.fullCapacity
        }
        // Saving needs at least one changed amount and no amount above its tank's full capacity.
        AppButton(stringResource(R.string.rs_refill_save), onClick = model::save,
            modifier = Modifier.fillMaxWidth(), icon = AppIcons.check,
            enabled = changed && !anyOver, loading = st.value.busy)
    }
}
