package ir.brivera.app.ui.company

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.brivera.app.R
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppNoteInput
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

// Content of the stop / withdraw campaign dialog: title, message, optional reason
// and the confirm / dismiss buttons. The confirm button passes the entered reason on.
@Composable
private fun StopCampaignDialogCard(
    withdraw: Boolean,
    reason: MutableState<String>,
    busy: Boolean,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Width is capped so the card does not stretch across wide screens.
    Surface(
        modifier = Modifier.widthIn(max = 460.dp),
        shape = RoundedCornerShape(24.dp),
        color = AppColors.surface
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // The withdraw flag only swaps the strings. Layout and behaviour are the same for stop
            // and withdraw.
            Text(
                stringResource(if (withdraw) R.string.cp_campaign_withdraw_title else R.string.cp_campaign_stop_title),
                color = AppColors.ink,
                style = appText(20, FontWeight.Bold)
            )
            Text(
                stringResource(if (withdraw) R.string.cp_campaign_withdraw_message else R.string.cp_campaign_stop_message),
                color = AppColors.body,
                style = appText(15)
            )
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    stringResource(R.string.cp_reason_optional),
                    color = AppColors.ink,
                    style = appText(14, FontWeight.SemiBold)
                )
                // Bound to the caller-owned state, so typed text outlives recomposition and the
                // caller decides when to clear it. Input is locked while busy, so the reason
                // cannot change after it has been sent.
                AppNoteInput(
                    value = reason.value,
                    onValueChange = { reason.value = it },
                    max = 2000,
                    enabled = !busy
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Shows the loading state while busy, in place of the explicit enabled flag the
                // dismiss button uses.
                AppButton(
                    text = stringResource(if (withdraw) R.string.cp_campaign_withdraw else R.string.cp_campaign_stop),
                    modifier = Modifier.weight(1f),
                    style = AppButtonStyle.DangerFilled,
                    loading = busy,
                    height = 52.dp,
                    textStyle = appText(16, FontWeight.SemiBold),
                    onClick = { onConfirm(reason.value) }
                )
                // Disabled while busy, so the dialog cannot be dismissed while a request started
                // by confirm is still running.
                AppButton(
                    text = stringResource(R.string.action_dismiss),
                    modifier = Modifier.weight(1f),
                    style = AppButtonStyle.Outlined,
                    enabled = !busy,
                    height = 52.dp,
                    textStyle = appText(16, FontWeight.SemiBold),
                    onClick = onDismiss
                )
            }
        }
    }
}
