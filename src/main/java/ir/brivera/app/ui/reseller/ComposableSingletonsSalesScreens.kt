/*
 * Renders the bodies of two reseller sales views inside a caller's Column: one order's details and
 * a per-day sales report. OrderBody splits an order into an identity card and a payment card, and
 * skips optional rows whose value is missing. ReportBody puts a summary header above a card with
 * one row per day. Both are ColumnScope extensions, so they add children to the caller's column
 * instead of creating their own.
 */
package ir.brivera.app.ui.reseller

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.data.model.ResellerOrder
import ir.brivera.app.data.model.SalesDay
import ir.brivera.app.ui.company.WalletHero
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppPill
import ir.brivera.app.ui.components.FactRow
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.components.RowDivider
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

internal object ComposableSingletonsSalesScreens {
    @Composable
    internal fun ColumnScope.OrderBody(order: ResellerOrder) {
        // An error order still shows all its details, and the notice only adds a warning above the
        // cards.
        if (order.isError) Notice(stringResource(R.string.rs_order_error), icon = AppIcons.Alert, tone = PillTone.Fail)
        AppCard {
            FactRow(stringResource(R.string.rs_order_code), order.id.toString(), ltr = true)
            // The serial, customer and card rows appear only when the value is non-null and
            // non-blank, so an empty string hides the row instead of showing an empty value.
            order.serial?.takeIf { it.isNotBlank() }?.let { serial -> FactRow(stringResource(R.string.rs_order_serial), serial, ltr = true) }
            FactRow(stringResource(R.string.rs_order_time), AppFormat.dateTime(order.createdAt))
            // The station and gateway rows are always shown and fall back to a dash when the value
            // is null.
            FactRow(stringResource(R.string.rs_order_station), order.station ?: "—")
            // Joins the items list with an Arabic comma, and if the result is blank falls back to
            // the single item field, then to a dash. For example, [a, b] gives "a، b", and an
            // empty list with a null item gives the dash.
            FactRow(stringResource(R.string.rs_order_items), order.items.joinToString("، ").ifBlank { order.item ?: "—" })
            order.user?.takeIf { it.isNotBlank() }?.let { user -> FactRow(stringResource(R.string.rs_order_customer), user) }
        }
        AppCard {
            FactRow(stringResource(R.string.rs_order_gateway), order.gateway ?: "—")
            order.cardNumber?.takeIf { it.isNotBlank() }?.let { card -> FactRow(stringResource(R.string.rs_order_card), card, ltr = true) }
            FactRow(stringResource(R.string.rs_order_total), AppFormat.toman(order.priceTotal))
            FactRow(stringResource(R.string.rs_order_paid), AppFormat.toman(order.pricePaid), valueColor = AppColors.accent)
            FactRow(stringResource(R.string.rs_order_kind), stringResource(if (order.isCredit) R.string.rs_order_credit else R.string.rs_order_cash))
        }
    }

    /**
     * The header sums over all days, so an empty list shows zero. For example, day totals of
     * 120000 and 80000 give 200000 as balance.
     */
    @Composable
    internal fun ColumnScope.ReportBody(days: List<SalesDay>) {
        WalletHero(
            label = stringResource(R.string.rs_sales_sum),
            balance = days.sumOf { it.total },
            icon = AppIcons.Receipt,
            caption = stringResource(R.string.rs_n_orders, AppFormat.count(days.sumOf { it.orders })),
        )
        // The two checks exclude each other, so either the empty notice or the day card is shown,
        // never both.
        if (days.isEmpty()) Notice(stringResource(R.string.rs_orders_empty))
        if (days.isNotEmpty()) {
            AppCard(contentPadding = PaddingValues(vertical = 4.dp)) {
                days.forEachIndexed { index, day ->
                    if (index > 0) RowDivider(inset = 18.dp)
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        // The weighted column takes the remaining width, which pushes the
                        // end-aligned total column to the row's edge.
                        Column(modifier = Modifier.weight(1F), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                                // The day has no time part, so a midday time is added for the date-time formatter
                                Text(AppFormat.date(day.date?.let { "$it 12:00:00" }), color = AppColors.ink, style = appText(14, FontWeight.SemiBold))
                                AppPill(stringResource(R.string.rs_n_orders, AppFormat.count(day.orders)), tone = PillTone.Neutral, height = 22.dp, fontSize = 11)
                            }
                            // The second line shows the day's cash and credit amounts through the
                            // rs_today_split string.
                            Text(stringResource(R.string.rs_today_split, AppFormat.amount(day.cash), AppFormat.amount(day.credit)), color = AppColors.muted, style = appText(12))
                        }
                        Column(horizontalAlignment = Alignment.End) {
                            Text(AppFormat.amount(day.total), color = AppColors.ink, style = appText(15, FontWeight.Bold))
                            Text(stringResource(R.string.currency), color = AppColors.muted, style = appText(11))
                        }
                    }
                }
            }
        }
    }
}
