/*
 * Shows the detail page for one reseller station and routes every edit and command back to
 * StationViewModel. The screen passes its stationId to the model, collects the model's station
 * state, and draws several sections from it: a facts card, a refill button, a list of commands, a
 * signal card that opens and closes, a menu list and a product list. Two local values, dialog and
 * showSignal, decide which modal is open and whether the signal flags are visible. Edit, menu and
 * command dialogs do not save anything themselves. They call the model and hand it a lambda that
 * clears dialog, so a dialog closes only when the model calls that lambda.
 */
package ir.brivera.app.ui.reseller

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersian
import ir.brivera.app.data.model.ResellerStation
import ir.brivera.app.ui.company.facts
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppConfirmDialog
import ir.brivera.app.ui.components.AppPill
import ir.brivera.app.ui.components.FactRow
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.components.RowDivider
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText
import ir.brivera.app.R

/**
 * Refilling is left to the caller through onRefill, which receives the whole station object. The
 * model comes from Hilt unless a caller passes one in.
 */
@Composable
fun StationScreen(
    stationId: Long,
    onBack: () -> Unit,
    onRefill: (ResellerStation) -> Unit,
    modifier: Modifier = Modifier,
    model: StationViewModel = hiltViewModel(),
) {
    // Because the effect is keyed on stationId, it runs again whenever a different id arrives. The
    // model therefore follows the station being shown. The effect runs after composition, so the
    // first frame draws whatever state the model already holds.
    LaunchedEffect(stationId) { model.setStationId(stationId) }

    val stationState by model.station.collectAsState()
    // This uses remember and not rememberSaveable. An open dialog survives recomposition but is
    // lost when the activity is recreated.
    var dialog by remember { mutableStateOf<StationDialog>(StationDialog.None) }
    // The signal flags start collapsed. Tapping the signal header flips this value.
    var showSignal by remember { mutableStateOf(false) }

    // dialog is a delegated local, which Kotlin cannot smart-cast, so it is copied into current.
    // That copy lets the Menu and Action branches read current.row and current.action.
    when (val current = dialog) {
        // The Edit and Menu dialogs need a loaded station. If station is null, nothing is drawn,
        // but dialog keeps its value and the dialog appears once a station loads.
        StationDialog.Edit -> stationState.station?.let { station ->
            StationEditDialog(
                initial = station,
                isSaving = stationState.isMutating,
                error = stationState.error,
                onDismiss = { dialog = StationDialog.None },
                onSubmit = { draft -> model.updateStation(draft) { dialog = StationDialog.None } },
            )
        }
        is StationDialog.Menu -> stationState.station?.let { station ->
            MenuItemDialog(
                stationType = station.type,
                initial = current.row,
                isSaving = stationState.isMutating,
                error = stationState.error,
                onDismiss = { dialog = StationDialog.None },
                onSubmit = { draft ->
                    model.upsertMenu(draft) { dialog = StationDialog.None }
                },
            )
        }
        // A destructive action runs only once this dialog is confirmed.
        is StationDialog.Action -> AppConfirmDialog(
            title = stringResource(R.string.rs_command_send),
            message = current.action.title.orEmpty(),
            confirmText = stringResource(R.string.rs_command_send),
            dismissText = stringResource(R.string.action_close),
            destructive = true,
            onConfirm = {
                dialog = StationDialog.None
                model.runAction(current.action)
            },
            onDismiss = { dialog = StationDialog.None },
        )
        // No dialog is drawn while the state is None.
        StationDialog.None -> Unit
    }

    // isEmpty is true only when there is no station and loading has finished, so the first load
    // shows the loading state and not the empty state. The title stays null until the station
    // arrives.
    Screen(
        title = stationState.station?.code,
        parentTitle = stringResource(R.string.rs_companies),
        onBack = onBack,
        onRefresh = model::refresh,
        isLoading = stationState.isLoading,
        error = stationState.error,
        isEmpty = stationState.station == null && !stationState.isLoading,
        modifier = modifier,
    ) {
        // LoadBody is given stationState.station. Its lambda receives detail, whose station,
        // signal, menu and products fields feed all the sections below.
        LoadBody(stationState.station) { detail ->
            AppCard {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The weight of 1f lets the title take the spare width, which pushes the
                    // status pill to the row's end.
                    Text(
                        stringResource(R.string.rs_station_facts),
                        modifier = Modifier.weight(1f),
                        style = appText(16, FontWeight.Bold),
                        color = AppColors.ink,
                    )
                    StationPill(detail.station)
                }
                // This row shows station.code under the code label, the same value the screen
                // title uses.
                FactRow(stringResource(R.string.rs_station_code), detail.station.code.orEmpty(), ltr = true)
                // The company and type rows appear for any non-null value, even a blank one. The
                // terminal, serial and software rows below are also skipped when their value is
                // blank.
                detail.station.company?.let {
                    FactRow(stringResource(R.string.rs_station_company), it)
                }
                detail.station.type?.let {
                    FactRow(stringResource(R.string.rs_station_type), it)
                }
                detail.station.terminal?.takeIf { it.isNotBlank() }?.let {
                    FactRow(stringResource(R.string.rs_station_terminal), it, ltr = true)
                }
                detail.station.serial?.takeIf { it.isNotBlank() }?.let {
                    FactRow(stringResource(R.string.rs_station_serial), it, ltr = true)
                }
                detail.station.softwareVersion?.takeIf { it.isNotBlank() }?.let {
                    FactRow(stringResource(R.string.rs_station_software), it, ltr = true)
                }
                // The idle-video row is always shown, as a yes or no label from showIdleVideo.
                FactRow(
                    stringResource(R.string.rs_station_idle_video),
                    stringResource(if (detail.station.showIdleVideo) R.string.rs_yes else R.string.rs_no),
                )
                // lastSignalAt goes straight to AppFormat.dateTime, which decides how the value is
                // displayed.
                FactRow(
                    stringResource(R.string.rs_station_last_signal),
                    AppFormat.dateTime(detail.station.lastSignalAt),
                )
                // This button only switches dialog to Edit. The dialog's saving flag and error
                // text come from the same stationState.
                AppButton(
                    text = stringResource(R.string.rs_station_edit),
                    onClick = { dialog = StationDialog.Edit },
                    modifier = Modifier.fillMaxWidth(),
                    style = AppButtonStyle.Outlined,
                    icon = AppIcons.edit,
                    minHeight = 48.dp,
                    textStyle = appText(15, FontWeight.SemiBold),
                )
            }

            // Refill is hidden for shop stations, and other stations show it. The callback
            // receives detail.station.
            if (!detail.station.isShop) {
                AppButton(
                    text = stringResource(R.string.rs_refill),
                    onClick = { onRefill(detail.station) },
                    modifier = Modifier.fillMaxWidth(),
                    icon = AppIcons.cup,
                )
            }

            // Zero padding lets the command rows reach the card edges. A divider goes only before
            // rows with i > 0, so three actions produce two dividers.
            AppCard(contentPadding = PaddingValues(0.dp)) {
                detail.station.actions.forEachIndexed { i, action ->
                    if (i > 0) RowDivider()
                    // canRun and isDestructive are asked again for each action on every
                    // recomposition, so a change in the model's answers shows up on the next
                    // frame.
                    val enabled = model.canRun(action.id)
                    val destructive = model.isDestructive(action)
                    // An action shows as running when its id equals stationState.runningAction.
                    StationActionRow(
                        action = action,
                        enabled = enabled,
                        running = stationState.runningAction == action.id,
                        destructive = destructive,
                        onClick = {
                            if (enabled) {
                                // A tap on a disabled action does nothing. A destructive action
                                // opens the confirm dialog with that action. Any other action runs
                                // at once through the model.
                                if (destructive) dialog = StationDialog.Action(action)
                                else model.runAction(action)
                            }
                        },
                    )
                }
            }

            // The signal card is drawn only when detail.signal is present.
            detail.signal?.let { signal ->
                AppCard(contentPadding = PaddingValues(vertical = 6.dp)) {
                    // The whole header row, padding included, is the touch target for showing or
                    // hiding the flags.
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
                            // The subtitle shows the signal's own time, signal.at, which is
                            // separate from the station's lastSignalAt in the facts card.
                            Text(
                                AppFormat.dateTime(signal.at),
                                style = appText(12),
                                color = AppColors.muted,
                            )
                        }
                        // The chevron only mirrors showSignal, so it has no content description.
                        Icon(
                            imageVector = if (showSignal) AppIcons.chevronUp else AppIcons.chevronDown,
                            contentDescription = null,
                            tint = AppColors.muted,
                            modifier = Modifier.size(20.dp),
                        )
                    }
                    if (showSignal) {
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 18.dp)
                                .padding(bottom = 10.dp),
                        ) {
                            // Each flag becomes one left-to-right fact row. A missing name or
                            // value is shown as a dash.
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

            // When the menu list is empty, the menu card is left out entirely.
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
                    detail.menu.forEachIndexed { i, row ->
                        if (i > 0) RowDivider(startInset = 18.dp)
                        // Tapping a row opens the Menu dialog with this row as its initial value,
                        // and submitting that dialog goes to model.upsertMenu.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { dialog = StationDialog.Menu(row) }
                                .padding(horizontal = 18.dp, vertical = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Long item names are cut to one line with an ellipsis. The weight of
                            // 1f keeps the price and edit icon visible.
                            Text(
                                row.item ?: "—",
                                style = appText(14, FontWeight.SemiBold),
                                color = if (row.isActive) AppColors.ink else AppColors.muted,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier.weight(1f),
                            )
                            // An inactive row is marked twice: its name is drawn in the muted
                            // color and it gets an off pill.
                            if (!row.isActive) {
                                AppPill(
                                    stringResource(R.string.rs_menu_off),
                                    PillTone.Neutral,
                                    height = 24.dp,
                                    fontSize = 11,
                                )
                            }
                            // AppFormat.toman formats sellPrice as a price.
                            Text(
                                AppFormat.toman(row.sellPrice),
                                style = appText(14, FontWeight.Bold),
                                color = AppColors.ink,
                            )
                            // The edit icon has a content description, unlike the signal chevron,
                            // because it marks the row as editable.
                            Icon(
                                imageVector = AppIcons.edit,
                                contentDescription = stringResource(R.string.rs_menu_edit),
                                tint = AppColors.muted,
                                modifier = Modifier.size(18.dp),
                            )
                        }
                    }
                }
            }

            // Product rows are read-only and have no click handler, unlike menu rows.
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
                        if (i > 0) RowDivider(startInset = 18.dp)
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
                                // The cell string and the stock/capacity string are each filled
                                // with numbers converted by toPersian, then joined by facts into
                                // one muted line.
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
    }
}

// Online/offline status pill for a station.
@Composable
private fun StationPill(station: ResellerStation) {
    // The pill depends only on isOnline: success tone with a wifi icon when true, danger tone with
    // a wifi-off icon when false.
    if (station.isOnline) {
        AppPill(text = stringResource(R.string.rs_online), tone = PillTone.Success, icon = AppIcons.wifi)
    } else {
        AppPill(text = stringResource(R.string.rs_offline), tone = PillTone.Danger, icon = AppIcons.wifiOff)
    }
}
