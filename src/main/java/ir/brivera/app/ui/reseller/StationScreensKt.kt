/*
 * Renders one tank's refill controls inside a caller's column: a header row with the name and
 * level, a row with a numeric field and a fill button, and a conditional warning. Typing and the
 * fill action are passed to RefillViewModel through type and fill. The shared state's busy flag
 * disables both controls while a load is in progress.
 */
package ir.brivera.app.ui.reseller

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.data.model.Tank
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppTextField
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/** ---------- مخزن‌ها + پرشدن سریع ---------- */

/**
 * Card content for one tank: its name and level, a volume field with a fill-to-full button,
 * and an over-capacity warning when [z] is set.
 */
@Composable
fun ColumnScope.RefillTankCard(
    z: Boolean,
    tank: Tank,
    s: String?,
    model: RefillViewModel,
    state: State<LoadState<List<Tank>>>
) {
    // The weight lets the name take the leftover width, so the level text keeps its natural size
    // at the row's end; a null name shows a dash.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            tank.name ?: "\u2014",
            modifier = Modifier.weight(1f),
            color = AppColors.ink,
            style = appText(15, FontWeight.SemiBold)
        )
        Text(
            stringResource(
                R.string.rs_refill_of,
                AppFormat.count(tank.capacity),
                AppFormat.count(tank.fullCapacity),
                tank.unit ?: ""
            ),
            color = AppColors.muted,
            style = appText(12)
        )
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While s is null the field falls back to the tank's capacity, so a capacity of 1200 shows
        // as "1200"; each keystroke is handed to model.type as the raw unparsed string.
        AppTextField(
            value = s ?: tank.capacity.toString(),
            onValueChange = { it: String -> model.type(tank, it) },
            modifier = Modifier.weight(1f),
            singleLine = true,
            isError = z,
            enabled = !state.value.busy,
            height = 52.dp,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            trailing = {
                Text(tank.unit ?: "", color = AppColors.muted, style = appText(13))
            }
        )
        // Besides busy, a fullCapacity of 0 or less keeps the button disabled, so a tank with
        // fullCapacity 0 cannot be filled even when idle.
        AppButton(
            stringResource(R.string.rs_refill_full),
            onClick = { model.fill(tank) },
            style = AppButtonStyle.Soft,
            enabled = !state.value.busy && tank.fullCapacity > 0L,
            height = 52.dp,
            textStyle = appText(14, FontWeight.SemiBold),
            contentPadding = PaddingValues(horizontal = 18.dp)
        )
    }
    // The warning appears together with the field's error styling, since both read the same z
    // flag.
    if (z) {
        Text(
            stringResource(R.string.rs_refill_over),
            color = AppColors.fail,
            style = appText(12)
        )
    }
}
