/*
 * Builds the reseller's station screens: a paged station list, one station's detail panel with its
 * three dialogs, and the tank refill screen. Each screen collects its view model's flows with
 * collectAsStateWithLifecycle and renders them through PanelScreen plus LoadBody or PagedListBody.
 * The detail screen keeps the open dialog in one MutableState that is remembered against the saved
 * counter, so a new saved value resets it to null. Cards, rows and action rows open a dialog
 * through setStationDialog, and each dialog's confirm calls saveStation, saveMenu or send on the
 * view model. The edit and menu dialogs keep their field values in rememberSaveable states and
 * read and write them through small accessor functions.
 */
package ir.brivera.app.ui.reseller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.data.model.ResellerStation
import ir.brivera.app.ui.company.PagedListBody
import ir.brivera.app.ui.company.facts
import ir.brivera.app.ui.components.AppPill
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.icons.AppIcons
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersian
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.FactRow
import ir.brivera.app.ui.components.RowDivider
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ir.brivera.app.ui.components.ListRow
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import ir.brivera.app.data.model.MenuRow
import ir.brivera.app.ui.company.SegmentedSwitch
import ir.brivera.app.ui.components.AppTextField
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.data.model.Tank
import ir.brivera.app.data.model.StationDetail

/** ۳) ایستگاه‌ها: فهرست + کارت. */

/** فهرست مرجع ایستگاه‌ها — ردیف کارت؛ نشان حالت با AppPill معنایی (جمع‌شده خنثی، پشتیبانی
 *  هشداری، فعال سبز، غیرفعال قرمز). */
@Composable
fun StationsScreen(onBack: () -> Unit, onStation: (ResellerStation) -> Unit, viewModel: StationsViewModel = hiltViewModel()) {
    // Collected with lifecycle awareness, so no new values are collected while the screen is below
    // the started state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The effect has the constant key Unit, so it stays for the whole composition and its body
    // runs on every resume, including a return from a station's detail screen, and each time calls
    // invalidate.
    LifecycleResumeEffect(Unit) {
        // This runs again on each resume, so every return to this screen calls invalidate, not
        // just the first visit.
        viewModel.invalidate()
        // The effect block has to end with onPauseOrDispose. It is empty here because nothing
        // started on resume needs undoing.
        onPauseOrDispose { }
    }

    // The screen title is fixed, and the back action is passed straight through.
    PanelScreen(stringResource(R.string.rs_stations), onBack) {
        // PagedListBody handles the loading, error and empty states. Refresh and load-more are
        // forwarded to the view model, and the trailing lambda only adds rows for the stations
        // loaded so far. Each row is keyed by station id, so it keeps its identity as pages are
        // added.
        PagedListBody(
            state = state, onRefresh = { viewModel.refresh() }, onLoadMore = viewModel::loadMore,
            emptyIcon = AppIcons.Store,
            emptyTitle = stringResource(R.string.rs_stations_empty),
            errorTitle = stringResource(R.string.cp_error_title),
        ) { stations ->
            items(stations.size, key = { stations[it].id }) { index ->
                val s = stations[index]
                // A station with no name shows a dash. Tapping the row hands the whole station
                // object to onStation, not only its id.
                PanelRow(
                    icon = AppIcons.Store,
                    title = s.name ?: "—",
                    facts = facts(s.company, s.type),
                    onClick = { onStation(s) },
                ) { StationPill(s) }
            }
        }
    }
}

/**
 * Maps a station's flags to a single compact pill, 24dp tall with an 11sp font.
 */
@Composable
private fun StationPill(station: ResellerStation) {
    // The branches are checked in order, so a higher flag hides the lower ones. For example, a
    // station with isCollected false, isSupportMode true and isActive true shows the warning
    // support pill. Only a station with all three flags false gets the red off pill.
    when {
        station.isCollected -> AppPill(stringResource(R.string.rs_station_collected), PillTone.Neutral, height = 24.dp, fontSize = 11)
        station.isSupportMode -> AppPill(stringResource(R.string.rs_station_support), PillTone.Warn, height = 24.dp, fontSize = 11)
        station.isActive -> AppPill(stringResource(R.string.rs_station_on), PillTone.Pass, height = 24.dp, fontSize = 11)
        else -> AppPill(stringResource(R.string.rs_station_off), PillTone.Fail, height = 24.dp, fontSize = 11)
    }
}

/**
 * Two-state pill for a ClubStatus. It reuses the station on and off strings at AppPill's default
 * size, with no height or font size override.
 */
@Composable
private fun StatusPill(status: ClubStatus) {
    if (status.active) AppPill(stringResource(R.string.rs_station_on), PillTone.Pass)
    else AppPill(stringResource(R.string.rs_station_off), PillTone.Fail)
}

/** Station panel with its edit, menu and command dialogs. */
@Composable
fun StationScreen(
    onBack: () -> Unit,
    onRefill: (ResellerStation) -> Unit,
    onOrders: (ResellerStation) -> Unit,
    viewModel: StationViewModel = hiltViewModel(),
) {
    // The State holder is kept as well as the delegated value because StationLoadedContent and
    // stationCardRows receive the holder. The recalculate click reads busy through it when the
    // click happens.
    val loadStateHolder = viewModel.state.collectAsStateWithLifecycle()
    val loadState by loadStateHolder
    // saved is only used below as the key of the dialog state.
    val saved by viewModel.saved.collectAsStateWithLifecycle()
    val snackbar = rememberNotes(viewModel.notes)
    // Any open dialog is dropped whenever the saved counter changes.
    val dialogState = remember(saved) { mutableStateOf<StationDialog?>(null) }
    var dialog by dialogState
    // Saved across configuration changes, it starts collapsed and holds whether the signal card's
    // flag list is expanded. It is passed down as the flag parameter.
    val summarised = rememberSaveable { mutableStateOf(false) }

    // detail is null until the first load succeeds.
    val detail = loadState.data
    val station = detail?.station
    // The title falls back from the loaded station's name to the route's name and then to the
    // generic station label, so a title shows even before the data arrives.
    val title = station?.name ?: viewModel.route.name ?: stringResource(R.string.rs_station)

    PanelScreen(title = title, onBack = onBack, snackbarHost = snackbar) {
        // Retry and pull-to-refresh both call refresh on this screen.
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

    // The dialog is composed after and outside PanelScreen. It is copied into shown so the Menu
    // and Command branches can smart-cast it and read row and command.
    when (val shown = dialog) {
        null -> Unit
        // The Edit dialog needs the loaded station. While detail is null nothing is shown, even
        // though dialog still holds Edit.
        StationDialog.Edit ->
            station?.let {
                // Save goes straight to saveStation and does not clear dialog. The dialog closes
                // only through dismiss or when a new saved value recreates the dialog state as
                // null.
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
                onSave = { toplu, anbar -> saveStationMenu(viewModel, shown, toplu, anbar) },
            )
        is StationDialog.Command -> {
            // Only the exact command "hood" picks the hood title, the danger styling and the hood
            // confirm text. Any other command string is treated as startup.
            val hood = shown.command == "hood"
            // Confirm sends the command without closing the dialog, and busy from the load state
            // is passed to the dialog.
            PanelDialog(
                title = stringResource(
                    if (hood) R.string.rs_command_hood else R.string.rs_command_startup,
                ),
                confirmText = stringResource(R.string.rs_command_send),
                onConfirm = { sendStationCommand(viewModel, shown) },
                onDismiss = { dialog = null },
                busy = loadState.busy,
                danger = hood,
            ) {
                // The confirm text takes the station's name, or an empty string while no station
                // is loaded.
                stationConfirmText(hood, station, this)
            }
        }
    }
}

/**
 * Lays out the loaded station in a fixed order: the facts card, the refill button, the action rows
 * card, the signal card, the menu card and the products card. The dialog and flag states belong to
 * the caller, and this function only writes to them.
 */
@Composable
private fun StationLoadedContent(
    onRefill: (ResellerStation) -> Unit,
    dialog: MutableState<StationDialog?>,
    onOrders: (ResellerStation) -> Unit,
    model: StationViewModel,
    loadState: State<LoadState<StationDetail>>,
    flag: MutableState<Boolean>,
    scope: ColumnScope,
    detail: StationDetail,
) {
    // The flag is held by the caller, so the expanded state is kept across refreshes and across
    // the signal disappearing and coming back.
    var showSignal by flag
    // The facts card header pairs the title with the same status pill the list rows use.
    AppCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.rs_station_facts),
                modifier = Modifier.weight(1f),
                style = appText(16, FontWeight.Bold),
                color = AppColors.ink,
            )
            StationPill(detail.station)
        }
        // This row shows the numeric id under the code label, while the screen title uses
        // the station name.
        FactRow(stringResource(R.string.rs_station_code), detail.station.id.toString(), ltr = true)
        // Company and type show whenever they are non-null, even when blank.
        detail.station.company?.let {
            FactRow(stringResource(R.string.rs_station_company), it)
        }
        detail.station.type?.let {
            FactRow(stringResource(R.string.rs_station_type), it)
        }
        // Terminal, serial and software version are hidden when null or blank, and are laid out
        // left-to-right because they are codes.
        detail.station.terminal?.takeIf { it.isNotBlank() }?.let {
            FactRow(stringResource(R.string.rs_station_terminal), it, ltr = true)
        }
        detail.station.serial?.takeIf { it.isNotBlank() }?.let {
            FactRow(stringResource(R.string.rs_station_serial), it, ltr = true)
        }
        detail.station.softwareVersion?.takeIf { it.isNotBlank() }?.let {
            FactRow(stringResource(R.string.rs_station_software), it, ltr = true)
        }
        // The idle video flag is shown as a localized yes or no.
        FactRow(
            stringResource(R.string.rs_station_idle_video),
            stringResource(if (detail.station.showIdleVideo) R.string.rs_yes else R.string.rs_no),
        )
        // The last signal time is formatted by AppFormat.dateTime.
        FactRow(
            stringResource(R.string.rs_station_last_signal),
            AppFormat.dateTime(detail.station.lastSignalAt),
        )
        // Opens the edit dialog by writing Edit into the shared dialog state.
        AppButton(
            text = stringResource(R.string.rs_station_edit),
            onClick = { setStationDialog(dialog, StationDialog.Edit) },
            modifier = Modifier.fillMaxWidth(),
            style = AppButtonStyle.Outlined,
            icon = AppIcons.Edit,
            height = 48.dp,
            textStyle = appText(15, FontWeight.SemiBold),
        )
    }

    // Shop stations get no refill button. For the others, the current station object is handed to
    // onRefill.
    if (!detail.station.isShop) {
        AppButton(
            text = stringResource(R.string.rs_refill),
            onClick = { onRefill(detail.station) },
            modifier = Modifier.fillMaxWidth(),
            icon = AppIcons.Cup,
        )
    }

    // Zero content padding lets the action rows and their dividers run to the card's edges.
    AppCard(contentPadding = PaddingValues(0.dp)) {
        // The action rows receive the load state holder, so the recalculate guard reads the
        // current busy value when clicked.
        stationCardRows(onOrders, detail.station, model, loadState, dialog, scope)
    }

    // The signal card appears only when the detail carries a signal. Its header row is clickable
    // and flips the caller-held expand flag.
    detail.signal?.let { signal ->
        AppCard(contentPadding = PaddingValues(vertical = 6.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { showSignal = !showSignal }
                    .padding(horizontal = 18.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    Text(
                        stringResource(R.string.rs_signal),
                        style = appText(16, FontWeight.Bold),
                        color = AppColors.ink,
                    )
                    // Under the title, the header shows when the signal was taken.
                    Text(
                        AppFormat.dateTime(signal.at),
                        style = appText(12),
                        color = AppColors.muted,
                    )
                }
                // The chevron only mirrors the expanded state and has no content description,
                // since the title text beside it labels the row.
                Icon(
                    imageVector = if (showSignal) AppIcons.ChevronUp else AppIcons.ChevronDown,
                    contentDescription = null,
                    tint = AppColors.muted,
                    modifier = Modifier.size(20.dp),
                )
            }
            // Each flag is one left-to-right fact row, and a missing name or value shows a dash.
            if (showSignal) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .padding(bottom = 10.dp),
                ) {
                    signal.flags.forEach { flag ->
                        FactRow(
                            title = flag.name ?: "—",
                            value = flag.value ?: "—",
                            ltr = true,
                        )
                    }
                }
            }
        }
    }

    // The menu card is left out entirely when there are no menu rows.
    if (detail.menu.isNotEmpty()) {
        AppCard(contentPadding = PaddingValues(top = 16.dp, bottom = 6.dp)) {
            Text(
                stringResource(R.string.rs_menu),
                style = appText(16, FontWeight.Bold),
                color = AppColors.ink,
                modifier = Modifier
                    .padding(horizontal = 18.dp)
                    .padding(bottom = 6.dp),
            )
            // Dividers go before every row except the first, so n rows get n-1 dividers.
            detail.menu.forEachIndexed { i, row ->
                if (i > 0) RowDivider(inset = 18.dp)
                // Tapping a menu row opens the Menu dialog for that exact row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { setStationDialog(dialog, StationDialog.Menu(row)) }
                        .padding(horizontal = 18.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Inactive items are drawn muted and are ellipsized to one line so the price
                    // stays visible.
                    Text(
                        row.item ?: "—",
                        style = appText(14, FontWeight.SemiBold),
                        color = if (row.isActive) AppColors.ink else AppColors.muted,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )
                    // Only inactive rows get the off pill.
                    if (!row.isActive) {
                        AppPill(
                            stringResource(R.string.rs_menu_off),
                            PillTone.Neutral,
                            height = 24.dp,
                            fontSize = 11,
                        )
                    }
                    // The sell price is formatted by AppFormat.toman.
                    Text(
                        AppFormat.toman(row.sellPrice),
                        style = appText(14, FontWeight.Bold),
                        color = AppColors.ink,
                    )
                    Icon(
                        imageVector = AppIcons.Edit,
                        contentDescription = stringResource(R.string.rs_menu_edit),
                        tint = AppColors.muted,
                        modifier = Modifier.size(18.dp),
                    )
                }
            }
        }
    }

    // Product rows have no click handler, so they cannot be edited from this screen.
    if (detail.products.isNotEmpty()) {
        AppCard(contentPadding = PaddingValues(top = 16.dp, bottom = 6.dp)) {
            Text(
                stringResource(R.string.rs_products),
                style = appText(16, FontWeight.Bold),
                color = AppColors.ink,
                modifier = Modifier
                    .padding(horizontal = 18.dp)
                    .padding(bottom = 6.dp),
            )
            detail.products.forEachIndexed { i, row ->
                if (i > 0) RowDivider(inset = 18.dp)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 18.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                    ) {
                        Text(
                            row.item ?: "—",
                            style = appText(14, FontWeight.SemiBold),
                            color = AppColors.ink,
                        )
                        // The second line joins the cell number and the stock-of-capacity text
                        // with facts. All three numbers pass through toPersian first.
                        Text(
                            facts(
                                stringResource(R.string.rs_product_cell, row.cell.toPersian()),
                                stringResource(
                                    R.string.rs_product_stock,
                                    row.stock.toPersian(),
                                    row.capacity.toPersian(),
                                ),
                            ),
                            style = appText(12),
                            color = AppColors.muted,
                        )
                    }
                    Text(
                        AppFormat.toman(row.sellPrice),
                        style = appText(14, FontWeight.Bold),
                        color = AppColors.ink,
                    )
                }
            }
        }
    }
}

/**
 * Builds the four action rows: orders, recalculate, startup and hood. Each click lambda is
 * remembered against the values it captures, so the same instance is reused while those values
 * stay the same.
 */
@Composable
private fun stationCardRows(onOrders: (ResellerStation) -> Unit, station: ResellerStation, model: StationViewModel, loadState: State<LoadState<StationDetail>>, dialogState: MutableState<StationDialog?>, scope: ColumnScope) {
    // The orders row passes the station shown when the lambda was remembered, and is re-remembered
    // when the station changes.
    ListRow(stringResource(R.string.rs_station_orders), icon = AppIcons.Receipt, onClick = remember(onOrders, station) { { onOrders(station) } }) { Chevron() }
    RowDivider()
    // Recalculation is skipped while another request is running.
    ListRow(stringResource(R.string.rs_recalculate), subtitle = stringResource(R.string.rs_recalculate_hint), icon = AppIcons.Refresh, onClick = remember(loadState, model) { { if (!stationLoadState(loadState).busy) model.recalculate() } })
    RowDivider()
    // The startup and hood rows only open the Command dialog. Sending happens from that dialog's
    // confirm.
    ListRow(stringResource(R.string.rs_command_startup), subtitle = stringResource(R.string.rs_command_startup_hint), icon = AppIcons.Lightning, onClick = remember(dialogState) { { setStationDialog(dialogState, StationDialog.Command("startup")) } })
    RowDivider()
    ListRow(stringResource(R.string.rs_command_hood), subtitle = stringResource(R.string.rs_command_hood_hint), icon = AppIcons.Lock, onClick = remember(dialogState) { { setStationDialog(dialogState, StationDialog.Command("hood")) } })
}

/**
 * Body text for the command confirmation, which picks the hood or startup wording and fills in the
 * station's name.
 */
@Composable
private fun stationConfirmText(isHood: Boolean, station: ResellerStation?, scope: ColumnScope) {
    Text(
        stringResource(if (isHood) R.string.rs_command_hood_confirm else R.string.rs_command_startup_confirm, station?.name.orEmpty()),
        color = AppColors.body,
        style = appText(15),
    )
}

/**
 * The cast holds because this function is only called from the Menu branch, where the dialog was
 * already matched as a Menu. It forwards the row together with the parsed price and the active
 * flag.
 */
private fun saveStationMenu(model: StationViewModel, dialog: StationDialog, value: Long, flag: Boolean) {
    model.saveMenu((dialog as StationDialog.Menu).row, value, flag)
}

/**
 * The cast holds for the same reason: it is only called from the Command branch.
 */
private fun sendStationCommand(model: StationViewModel, dialog: StationDialog) {
    model.send((dialog as StationDialog.Command).command)
}

/**
 * Trailing forward arrow for navigation rows, such as the orders row.
 */
@Composable
fun Chevron() = Icon(AppIcons.Forward, null, Modifier.size(20.dp), tint = AppColors.muted)

/**
 * Edit form seeded from the station when the dialog first enters composition. Because the dialog
 * leaves composition when closed, reopening it seeds fresh values, while a configuration change
 * keeps the user's edits.
 */
@Composable
private fun EditStationDialog(station: ResellerStation, busy: Boolean, onDismiss: () -> Unit, onSave: (String, Boolean, Boolean) -> Unit) {
    val name = rememberSaveable { mutableStateOf(station.name.orEmpty()) }
    val supportMode = rememberSaveable { mutableStateOf(station.isSupportMode) }
    val showIdleVideo = rememberSaveable { mutableStateOf(station.showIdleVideo) }
    // One yes and no option list serves both switches, with true mapped to yes.
    val options = listOf(true to stringResource(R.string.rs_yes), false to stringResource(R.string.rs_no))
    // Save sends the current name, support mode and idle video values. It is enabled only while
    // the name is not blank, but the name is sent untrimmed.
    PanelDialog(
        stringResource(R.string.rs_station_edit),
        stringResource(R.string.action_save),
        { onSave(editStationName(name), editSupportMode(supportMode), editIdleVideo(showIdleVideo)) },
        onDismiss,
        busy = busy,
        confirmEnabled = editStationName(name).isNotBlank(),
    ) {
        // The body reads and writes the three saved states directly, so each edit recomposes the
        // dialog and updates the confirm-enabled check.
        editStationDialogBody(name, busy, options, supportMode, showIdleVideo)
    }
}

// Accessors for the edit dialog's saved state.
private fun editStationName(state: MutableState<String>) = state.value

private fun setEditStationName(state: MutableState<String>, value: String) {
    state.value = value
}

private fun editSupportMode(state: MutableState<Boolean>) = state.value

private fun setEditSupportMode(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun editIdleVideo(state: MutableState<Boolean>) = state.value

private fun setEditIdleVideo(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// Accessors for the station screen's load and dialog state.
private fun stationLoadState(state: State<LoadState<StationDetail>>) = state.value

/**
 * All dialog opening in this file goes through this setter. Passing null closes the dialog.
 */
private fun setStationDialog(state: MutableState<StationDialog?>, value: StationDialog?) {
    state.value = value
}

/**
 * Stations: each editing action gets its own PanelDialog. The menu item is
 * edited in place (price and on/off state); support mode and idle video are
 * a SegmentedSwitch choice.
 */

@Composable
internal fun ColumnScope.editStationDialogBody(
    nameState: MutableState<String>,
    busy: Boolean,
    options: List<Pair<Boolean, String>>,
    supportState: MutableState<Boolean>,
    idleVideoState: MutableState<Boolean>
) {
    val name = editStationName(nameState)
    // Input longer than 191 characters is cut to its first 191, so pasting a 200-character name
    // keeps 191. The lambda is remembered against the state so its instance stays the same across
    // recompositions.
    val onNameChange = remember(nameState) { { v: String -> setEditStationName(nameState, v.take(191)) } }
    AppTextField(
        value = name,
        onValueChange = onNameChange,
        label = stringResource(R.string.rs_station_name),
        enabled = !busy
    )
    // Each switch gets its label from FieldLabel, placed directly above it.
    FieldLabel(stringResource(R.string.rs_station_support_mode))
    val support = editSupportMode(supportState)
    val onSupportMode = remember(supportState) { { v: Boolean -> setEditSupportMode(supportState, v) } }
    SegmentedSwitch(
        options = options,
        value = support,
        onValueChange = onSupportMode,
        enabled = !busy
    )
    // The warning notice follows the switch's current value, so it appears as soon as support mode
    // is chosen and before anything is saved.
    if (editSupportMode(supportState)) {
        Notice(
            text = stringResource(R.string.rs_station_support_hint),
            icon = AppIcons.Warning,
            tone = PillTone.Warn
        )
    }
    FieldLabel(stringResource(R.string.rs_station_idle_video))
    val video = editIdleVideo(idleVideoState)
    val onIdleVideo = remember(idleVideoState) { { v: Boolean -> setEditIdleVideo(idleVideoState, v) } }
    SegmentedSwitch(
        options = options,
        value = video,
        onValueChange = onIdleVideo,
        enabled = !busy
    )
}

/**
 * Edits one menu row's price and on/off state. The price is held as text so the field can be
 * edited freely, and it is parsed only on confirm.
 */
@Composable
private fun MenuDialog(
    row: MenuRow,
    busy: Boolean,
    onDismiss: () -> Unit,
    onSave: (Long, Boolean) -> Unit
) {
    // Seeded from the row's price as a decimal string, for example 45000 becomes "45000".
    val priceState = rememberSaveable { mutableStateOf(row.sellPrice.toString()) }
    val activeState = rememberSaveable { mutableStateOf(row.isActive) }
    // The title is the item's name, or the generic menu edit label when the name is missing.
    PanelDialog(
        title = row.item ?: stringResource(R.string.rs_menu_edit),
        confirmText = stringResource(R.string.action_save),
        onConfirm = remember(onSave, priceState, activeState) {
            { menuPrice(priceState).toLongOrNull()?.let { onSave(it, menuActive(activeState)) } }
        },
        onDismiss = onDismiss,
        busy = busy,
        confirmEnabled = menuPrice(priceState).isNotEmpty()
    ) {
        menuDialogBody(priceState, busy, activeState)
    }
}

private fun menuPrice(state: MutableState<String>): String = state.value

private fun setMenuPrice(state: MutableState<String>, value: String) {
    state.value = value
}

private fun menuActive(state: MutableState<Boolean>): Boolean = state.value

private fun setMenuActive(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

@Composable
internal fun ColumnScope.menuDialogBody(
    priceState: MutableState<String>,
    busy: Boolean,
    activeState: MutableState<Boolean>
) {
    val price = menuPrice(priceState)
    // Every change goes through digitsOf before it is stored, so the field shows that function's
    // result rather than the raw input.
    val onPriceChange = remember(priceState) {
        { value: String -> setMenuPrice(priceState, digitsOf(value)) }
    }
    AppTextField(
        value = price,
        onValueChange = onPriceChange,
        label = stringResource(R.string.rs_menu_price),
        required = true,
        enabled = !busy,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        trailing = { Text(stringResource(R.string.currency)) }
    )
    FieldLabel(stringResource(R.string.rs_menu_state))
    // Here true maps to the menu's on label and false to its off label.
    val options = listOf(
        true to stringResource(R.string.rs_menu_on),
        false to stringResource(R.string.rs_menu_off)
    )
    val active = menuActive(activeState)
    val onActiveChange = remember(activeState) { { value: Boolean -> setMenuActive(activeState, value) } }
    SegmentedSwitch(
        options = options,
        value = active,
        onValueChange = onActiveChange,
        enabled = !busy
    )
}

/**
 * The refill screen holds the tank list and the typed amounts as separate flows. The typed map is
 * keyed by tank key, with raw text values.
 */
@Composable
fun RefillScreen(onBack: () -> Unit, viewModel: RefillViewModel = hiltViewModel()) {
    val st = viewModel.state.collectAsStateWithLifecycle()
    val typed = viewModel.typed.collectAsStateWithLifecycle()
    val notes = rememberNotes(viewModel.notes)
    // The route's name and the snackbar notes are passed to PanelScreen along with the fixed
    // title.
    PanelScreen(stringResource(R.string.rs_refill), onBack, viewModel.route.name, notes) {
        RefillPanelContent(viewModel, st, typed)
    }
}

@Composable
private fun RefillPanelContent(model: RefillViewModel, st: State<LoadState<List<Tank>>>, typed: State<Map<String, String>>) {
    // Unlike the station screen, retry calls load while pull-to-refresh calls refresh.
    LoadBody(st.value, onRetry = model::load, onRefresh = model::refresh) { list ->
        RefillTankList(model, typed, st, list)
    }
}

@Composable
private fun ColumnScope.RefillTankList(model: RefillViewModel, typed: State<Map<String, String>>, st: State<LoadState<List<Tank>>>, list: List<Tank>) {
    // An empty list gets a notice and, because of the check below, no save button.
    if (list.isEmpty()) Notice(stringResource(R.string.rs_refill_empty))
    list.forEach { tank ->
        val v = typed.value[tank.key]
        // A tank is over only when it has a positive full capacity. Missing or unparsable text
        // counts as 0, so with fullCapacity 500, "650" is over and "abc" is not.
        val over = tank.fullCapacity > 0 && (v?.toLongOrNull() ?: 0L) > tank.fullCapacity
        // Each tank card gets the over flag, the raw typed text, the view model and the load state
        // holder.
        AppCard(contentPadding = PaddingValues(16.dp)) { RefillTankCard(over, tank, v, model, st) }
    }
    if (list.isNotEmpty()) {
        // Untouched or unparsable entries fall back to the tank's current capacity and count as
        // unchanged. With capacity 300, "300" and "" are unchanged while "250" is changed.
        val changed = list.any { (typed.value[it.key]?.toLongOrNull() ?: it.capacity) != it.capacity }
        // This uses the same rule as the per-card over flag, applied across all tanks.
        val anyOver = list.any { tank ->
            tank.fullCapacity > 0 &&
                    (typed.value[tank.key]?.toLongOrNull() ?: 0L) > tank.fullCapacity
        }
        // Saving needs at least one changed amount and no amount above its tank's full capacity.
        AppButton(stringResource(R.string.rs_refill_save), onClick = model::save,
            modifier = Modifier.fillMaxWidth(), icon = AppIcons.Check,
            enabled = changed && !anyOver, loading = st.value.busy)
    }
}
