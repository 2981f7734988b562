package ir.brivera.app.ui.reseller

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import ir.brivera.app.R
import ir.brivera.app.data.model.MenuRow
import ir.brivera.app.ui.company.SegmentedSwitch
import ir.brivera.app.ui.components.AppTextField
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.icons.AppIcons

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
    // Names longer than 191 characters are cut to 191 before they are stored. Each change handler
    // here is keyed on its state object, so the same lambda is reused until that object changes.
    val onNameChange = remember(nameState) { { v: String -> setEditStationName(nameState, v.take(191)) } }
    AppTextField(
        value = name,
        onValueChange = onNameChange,
        label = stringResource(R.string.rs_station_name),
        enabled = !busy
    )
    FieldLabel(stringResource(R.string.rs_station_support_mode))
    val support = editSupportMode(supportState)
    val onSupportMode = remember(supportState) { { v: Boolean -> setEditSupportMode(supportState, v) } }
    SegmentedSwitch(
        options = options,
        value = support,
        onValueChange = onSupportMode,
        enabled = !busy
    )
    // The warning shows only while support mode is true, and it appears or disappears as the
    // switch changes.
    if (editSupportMode(supportState)) {
        Notice(
            message = stringResource(R.string.rs_station_support_hint),
            leadingIcon = AppIcons.Warning,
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

@Composable
private fun MenuDialog(
    row: MenuRow,
    busy: Boolean,
    onDismiss: () -> Unit,
    onSave: (Long, Boolean) -> Unit
) {
    // These start from the row's values and survive configuration changes. With no key, they keep
    // the edited values even if a different row is passed later.
    val priceState = rememberSaveable { mutableStateOf(row.sellPrice.toString()) }
    val activeState = rememberSaveable { mutableStateOf(row.isActive) }
    // toLongOrNull gives null for text that is empty or too large for a Long. In that case confirm
    // does nothing and onSave is not called. confirmEnabled only blocks empty text.
    PanelDialog(
        title = row.item ?: stringResource(R.string.rs_menu_edit),
        confirmLabel = stringResource(R.string.action_save),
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
    val onPriceChange = remember(priceState) {
        { value: String -> setMenuPrice(priceState, digitsOf(value)) }
    }
    // KeyboardType.Number only picks the keyboard; pasted text still goes through onPriceChange.
    AppTextField(
        value = price,
        onValueChange = onPriceChange,
        label = stringResource(R.string.rs_menu_price),
        required = true,
        enabled = !busy,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        trailing = { Text(stringResource(R.string.rs_currency)) }
    )
    FieldLabel(stringResource(R.string.rs_menu_state))
    // The true option maps to the "on" label and false to "off", which matches isActive.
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
