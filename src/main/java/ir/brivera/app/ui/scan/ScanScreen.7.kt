package ir.brivera.app.ui.scan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.data.model.Wallet
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.FactRow
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/**
 * Receipt step: shows the paid cheque's details in a card, a check mark,
 * and the button that finishes the flow.
 */
@Composable
private fun ReceiptStep(step: ScanStep.Receipt, onDone: () -> Unit) {
    val cheque = step.cheque
    val result = step.result
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        // weight(1f) gives this scrolling column only the height left after the bottom button bar,
        // so the button stays pinned while the details scroll. The status bar inset comes after
        // verticalScroll, so it scrolls away with the content.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The clip comes before the background; in the other order the soft fill would be
            // drawn as a square.
            Box(
                modifier = Modifier.size(84.dp).clip(CircleShape).background(AppColors.passSoft),
                contentAlignment = Alignment.Center,
            ) {
                // Decorative icon, with no content description; the title text below carries the
                // meaning.
                Icon(
                    AppIcons.check,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = AppColors.pass,
                )
            }
            Text(
                stringResource(R.string.receipt_title),
                color = AppColors.passDeep,
                style = appText(24, FontWeight.Bold),
                textAlign = TextAlign.Center,
            )
            Text(
                stringResource(R.string.receipt_preparing),
                modifier = Modifier.padding(horizontal = 12.dp),
                color = AppColors.body,
                style = appText(15, FontWeight.Medium),
                textAlign = TextAlign.Center,
            )
            AppCard(
                modifier = Modifier.fillMaxWidth(),
                radius = 22.dp,
                padding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
            ) {
                // A null or blank item name shows an em dash instead of an empty value.
                FactRow(
                    stringResource(R.string.receipt_item),
                    cheque.item?.name?.takeIf { it.isNotBlank() } ?: "\u2014",
                )
                Divider()
                // A null or blank station name falls back to the numeric station id, in Persian
                // digits.
                FactRow(
                    stringResource(R.string.receipt_station),
                    cheque.station?.name?.takeIf { it.isNotBlank() }
                        ?: cheque.stationId.toString().toPersianDigits(),
                )
                Divider()
                // A non-positive paid amount falls back to the cheque's total price.
                FactRow(
                    stringResource(R.string.receipt_amount),
                    AppFormat.toman(result.amountToman.takeIf { it > 0L } ?: cheque.priceTotal),
                    valueColor = AppColors.ink,
                )
                Divider()
                // A null or blank wallet name falls back to the default name derived from the
                // wallet id.
                FactRow(
                    stringResource(R.string.receipt_wallet),
                    result.walletName?.takeIf { it.isNotBlank() } ?: Wallet.defaultName(result.walletId),
                )
                Divider()
                FactRow(
                    stringResource(R.string.receipt_before),
                    AppFormat.toman(result.beforeCredit),
                )
                Divider()
                FactRow(
                    stringResource(R.string.receipt_after),
                    AppFormat.toman(result.currentCredit),
                    valueColor = AppColors.pass,
                )
                Divider()
                FactRow(
                    stringResource(R.string.receipt_trace),
                    result.trace.toString().toPersianDigits(),
                )
                Divider()
                // The time comes from the step's paidAt, not from the payment result.
                FactRow(
                    stringResource(R.string.receipt_time),
                    AppFormat.dateTime(step.paidAt),
                )
            }
        }
        // The background is set before the navigation bar inset padding, so the surface colour
        // also fills the area behind the system navigation bar.
        Column(
            Modifier
                .fillMaxWidth()
                .background(AppColors.surface)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(16.dp),
        ) {
            // onDone is the only way out of the receipt shown here.
            AppButton(
                text = stringResource(R.string.receipt_done),
                onClick = onDone,
                modifier = Modifier.fillMaxWidth(),
                icon = AppIcons.home,
            )
        }
    }
}
