package ir.brivera.app.ui.reseller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.data.model.ResellerStation

/** Station panel with its edit, menu and command dialogs. */
@Composable
fun StationScreen(
    onBack: () -> Unit,
    onRefill: (ResellerStation) -> Unit,
    onOrders: (ResellerStation) -> Unit,
    viewModel: StationViewModel = hiltViewModel(),
) {
    // The State object is kept as well as the delegate so the loaded content can read the live
    // value.
    val loadStateHolder = viewModel.state.collectAsStateWithLifecycle()
    val loadState by loadStateHolder
    val saved by viewModel.saved.collectAsStateWithLifecycle()
    val snackbar = rememberNotes(viewModel.notes)
    // Any open dialog is dropped whenever the saved counter changes.
    val dialogState = remember(saved) { mutableStateOf<StationDialog?>(null) }
    var dialog by dialogState
    // This flag survives configuration changes, unlike the dialog.
    val summarised = rememberSaveable { mutableStateOf(false) }

    val detail = loadState.data
    val station = detail?.station
    // Falls back to the route's name, then the generic label, so a title shows before loading
    // ends.
    val title = station?.name ?: viewModel.route.name ?: stringResource(R.string.rs_station)

    PanelScreen(title = title, onBack = onBack, snackbarHost = snackbar) {
        LoadBody(
            state = loadState,
            onRetry = viewModel::refresh,
            onRefresh = viewModel::refresh,
        ) { data ->
            StationLoadedContent(
                onRefill = onRefill,
                dialog = dialogState,
                onOrders = onOrders,
                model = viewModel,
                loadState = loadStateHolder,
                flag = summarised,
                scope = this,
                detail = data,
            )
        }
    }

    // Binding the dialog to a local lets the branches smart-cast it, and the callbacks keep the
    // dialog that was open when they were built.
    when (val shown = dialog) {
        null -> Unit
        StationDialog.Edit ->
            station?.let {
                EditStationDialog(
                    station = it,
                    busy = loadState.busy,
                    onDismiss = { dialog = null },
                    onSave = viewModel::saveStation,
                )
            }
        is StationDialog.Menu ->
            MenuDialog(
                row = shown.row,
                busy = loadState.busy,
                onDismiss = { dialog = null },
                onAction = { toplu, anbar -> onMenuAction(viewModel, shown, toplu, anbar) },
            )
        is StationDialog.Command -> {
            // Any command other than "hood" is shown as startup, and only "hood" is marked as
            // dangerous.
            val hood = shown.command == "hood"
            PanelDialog(
                title = stringResource(
                    if (hood) R.string.rs_command_hood else R.string.rs_command_startup,
                ),
                confirmLabel = stringResource(R.string.rs_command_send),
                onConfirm = { onCommandConfirm(viewModel, shown) },
                onDismiss = { dialog = null },
                busy = loadState.busy,
                danger = hood,
            ) {
                commandDialogBody(hood, station)
            }
        }
    }
}
