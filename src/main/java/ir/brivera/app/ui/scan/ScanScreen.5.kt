package ir.brivera.app.ui.scan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppPill
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.home.OrderThumbnail
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

// Payment step: the cheque summary, the expiry status, the wallet choices,
// any error and the action buttons.
@Composable
private fun PayStep(
    pay: ScanStep.Pay,
    model: ScanViewModel,
    onRecharge: () -> Unit,
) {
    // Read here so the error's resolve call gets the current Resources.
    val res = LocalResources.current
    val cheque = pay.cheque
    // Null when nothing is chosen or the chosen id no longer matches any current option. The
    // submit button then stays disabled and shows the plain label.
    val selected = pay.choices.options.firstOrNull { it.id == pay.selected }

    Column(
        Modifier
            .fillMaxSize()
            .background(AppColors.Background),
    ) {
        // Back goes through model.rescan, the same action as the button shown after expiry.
        AppTopBar(title = stringResource(R.string.pay_title), onBack = model::rescan)

        // Only this column scrolls. weight(1f) keeps the bottom action bar pinned below it.
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // — Cheque summary —
            AppCard {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // If the item or its thumbnail is missing, the url is null.
                    OrderThumbnail(url = cheque.item?.thumbnail?.let(::thumbnailUrl), size = 64.dp)
                    Column(
                        Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // A blank or missing item name falls back to the generic receipt label.
                        Text(
                            text = cheque.item?.name?.takeIf { it.isNotBlank() }
                                ?: stringResource(R.string.receipt_item),
                            style = appText(17, FontWeight.Bold),
                            color = AppColors.Ink,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // A blank or missing station name falls back to the label plus the station
                        // id run through toPersianDigits, with no colon. A present name is shown
                        // as "label: name".
                        Text(
                            text = cheque.station?.name?.takeIf { it.isNotBlank() }
                                ?.let { "${stringResource(R.string.pay_station)}: $it" }
                                ?: "${stringResource(R.string.pay_station)} ${cheque.stationId.toString().toPersianDigits()}",
                            style = appText(13),
                            color = AppColors.Muted,
                        )
                    }
                    Column(horizontalAlignment = Alignment.End) {
                        Text(
                            text = AppFormat.amount(cheque.priceTotal),
                            style = appText(22, FontWeight.Bold),
                            color = AppColors.Ink,
                        )
                        Text(
                            text = stringResource(R.string.currency),
                            style = appText(12),
                            color = AppColors.Muted,
                        )
                    }
                }
            }

            // — TTL status —
            if (pay.expired) {
                Notice(
                    text = stringResource(R.string.pay_expired),
                    tone = PillTone.Fail,
                    leadingIcon = AppIcons.Clock,
                )
            } else {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The tone switches to Fail at ten seconds or fewer. For example, 11 seconds
                    // shows Warn and 10 shows Fail.
                    AppPill(
                        text = stringResource(R.string.pay_expires_in, AppFormat.seconds(pay.secondsLeft)),
                        tone = if (pay.secondsLeft <= 10) PillTone.Fail else PillTone.Warn,
                        leadingIcon = AppIcons.Clock,
                        height = 30.dp,
                        fontSize = 13,
                    )
                }
            }

            // — Wallet choices —
            Text(
                text = stringResource(R.string.pay_choose_wallet),
                style = appText(15, FontWeight.Bold),
                color = AppColors.Ink,
            )

            // Options are still listed below this notice, so the user can see why none of them can
            // be used.
            if (pay.choices.options.isEmpty() || !pay.choices.anySelectable) {
                Notice(
                    text = stringResource(R.string.pay_none_usable),
                    tone = PillTone.Fail,
                    leadingIcon = AppIcons.Alert,
                )
            }

            // Every option gets a row, but all rows lock while a payment is in flight or after
            // expiry, so the selection can't change under a pending payment.
            pay.choices.options.forEach { choice ->
                WalletRow(
                    choice = choice,
                    selected = choice.id == pay.selected,
                    enabled = !pay.paying && !pay.expired,
                    onSelect = { model.selectWallet(choice) },
                )
            }

            pay.error?.let { error ->
                Notice(text = error.resolve(res), tone = PillTone.Fail, leadingIcon = AppIcons.Alert)
            }

            // Keeps a gap under the last card so it doesn't meet the action bar.
            Spacer(Modifier.height(8.dp))
        }

        // — Bottom action bar —
        Column(
            Modifier
                .fillMaxWidth()
                .background(AppColors.Surface)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Expiry replaces the pay action with a rescan, because the expired cheque can't be
            // paid.
            if (pay.expired) {
                AppButton(
                    text = stringResource(R.string.pay_rescan),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = model::rescan,
                    leadingIcon = AppIcons.QrScan,
                )
            } else {
                // Tapping is possible only when a valid selection exists. During payment the
                // button shows a loading state.
                AppButton(
                    text = if (selected != null) {
                        stringResource(R.string.pay_submit, selected.name)
                    } else {
                        stringResource(R.string.pay_submit_plain)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    onClick = model::pay,
                    enabled = selected != null,
                    loading = pay.paying,
                    leadingIcon = AppIcons.Check,
                )
                // Recharge is offered only when no option can be selected, and never once the
                // cheque has expired.
                if (!pay.choices.anySelectable) {
                    AppButton(
                        text = stringResource(R.string.pay_go_recharge),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onRecharge,
                        style = AppButtonStyle.Outlined,
                        leadingIcon = AppIcons.Plus,
                        height = 48.dp,
                    )
                }
            }
        }
    }
}
