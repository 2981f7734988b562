package ir.brivera.app.ui.reseller

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.brivera.app.R
import ir.brivera.app.data.model.ResellerStation
import ir.brivera.app.ui.components.ListRow
import ir.brivera.app.ui.components.RowDivider
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

@Composable
private fun stationCardRows(onOrders: (ResellerStation) -> Unit, station: ResellerStation, model: StationViewModel, loadState: State<LoadState<StationDetail>>, dialogState: MutableState<StationDialog?>, scope: ColumnScope) {
    // Keyed on onOrders and station so the click lambda is rebuilt only when either changes.
    ListRow(stringResource(R.string.rs_station_orders), icon = AppIcons.receipt, onClick = remember(onOrders, station) { { onOrders(station) } }) { Chevron() }
    RowDivider()
    // Recalculation is skipped while another request is running.
    ListRow(stringResource(R.string.rs_recalculate), subtitle = stringResource(R.string.rs_recalculate_hint), icon = AppIcons.refresh, onClick = remember(loadState, model) { { if (!stationLoadState(loadState).busy) model.recalculate() } })
    RowDivider()
    ListRow(stringResource(R.string.rs_command_startup), subtitle = stringResource(R.string.rs_command_startup_hint), icon = AppIcons.lightning, onClick = remember(dialogState) { { setStationDialog(dialogState, StationDialog.Command("startup")) } })
    RowDivider()
    ListRow(stringResource(R.string.rs_command_hood), subtitle = stringResource(R.string.rs_command_hood_hint), icon = AppIcons.lock, onClick = remember(dialogState) { { setStationDialog(dialogState, StationDialog.Command("hood")) } })
}

@Composable
private fun stationConfirmText(isHood: Boolean, station: ResellerStation?, scope: ColumnScope) {
    // A null station still shows the message, with an empty name.
    Text(
        stringResource(if (isHood) R.string.rs_command_hood_confirm else R.string.rs_command_startup_confirm, station?.name.orEmpty()),
        color = AppColors.body,
        style = 15.appText(),
    )
}

/**
 * Throws ClassCastException unless dialog is a StationDialog.Menu, so call this only from the menu
 * dialog's save path.
 */
private fun saveStationMenu(model: StationViewModel, dialog: StationDialog, value: Long, flag: Boolean) {
    model.saveMenu((dialog as StationDialog.Menu).row, value, flag)
}

/**
 * Same precondition: dialog must be a StationDialog.Command, whose command string ("startup" or
 * "hood") goes to the model unchanged.
 */
private fun sendStationCommand(model: StationViewModel, dialog: StationDialog) {
    model.send((dialog as StationDialog.Command).command)
}

@Composable
private fun Chevron() = Icon(AppIcons.forward, null, Modifier.size(20.dp), tint = AppColors.muted)

@Composable
private fun EditStationDialog(station: ResellerStation, busy: Boolean, onDismiss: () -> Unit, onSave: (String, Boolean, Boolean) -> Unit) {
    // These are seeded from station only on first composition and survive recreation, so a later
    // change to station does not reset unsaved edits. A null name starts as "", which leaves Save
    // disabled.
    val name = rememberSaveable { mutableStateOf(station.name.orEmpty()) }
    val supportMode = rememberSaveable { mutableStateOf(station.isSupportMode) }
    val showIdleVideo = rememberSaveable { mutableStateOf(station.showIdleVideo) }
    // Yes comes first; each pair maps the stored Boolean to its label.
    val options = listOf(true to stringResource(R.string.rs_yes), false to stringResource(R.string.rs_no))
    PanelDialog(
        stringResource(R.string.rs_station_edit),
        stringResource(R.string.action_save),
        { onSave(name.editStationName(), supportMode.editSupportMode(), showIdleVideo.editShowIdleVideo()) },
        onDismiss,
        busy = busy,
        enabled = name.editStationName().isNotBlank(),
    ) {
        editStationDialogBody(name, busy, options, supportMode, showIdleVideo, this)
    }
}

// Accessors for the edit dialog's saved state.
private fun MutableState<String>.editStationName() = value

private fun MutableState<Boolean>.editSupportMode() = value

private fun MutableState<Boolean>.setEditSupportMode(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.editShowIdleVideo() = value

private fun MutableState<Boolean>.setEditShowIdleVideo(value: Boolean) {
    this.value = value
}
