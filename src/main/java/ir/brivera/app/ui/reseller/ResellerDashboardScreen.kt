/*
 * Shows the reseller dashboard from the view model's state flow. The main composable collects the
 * state and hands loading and refreshing to LoadBody. Once data is present, it lays out a sales
 * hero, two tappable stat tiles, a fixed navigation menu, optional per-station and per-item sales
 * cards, and announcement notices. The tiles and menu rows navigate through ResellerNav callbacks.
 * SalesLines is a private helper shared by both sales breakdowns.
 */
package ir.brivera.app.ui.reseller

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.data.model.SalesLine
import ir.brivera.app.ui.company.SectionLabel
import ir.brivera.app.ui.company.StatTile
import ir.brivera.app.ui.company.WalletHero
import ir.brivera.app.ui.company.facts
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.ListRow
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.ui.components.RowDivider
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/** Reseller home: today's sales, station and order tiles, the menu, today's sales breakdowns and announcements. */
@Composable
fun ResellerDashboardScreen(
    onBack: () -> Unit,
    nav: ResellerNav,
    model: ResellerDashboardViewModel = hiltViewModel(),
) {
    // Reading through the delegate makes every new state emission recompose this screen;
    // collection follows the lifecycle rather than running while the screen is stopped.
    val s by model.state.collectAsStateWithLifecycle()
    // The reseller comes from s.data, so PanelScreen gets null until data has been loaded.
    PanelScreen(stringResource(R.string.rs_title), onBack, s.data?.reseller) {
        // The view model's load and refresh are passed as callbacks, and the content lambda builds
        // everything from the data value it receives.
        LoadBody(s, model::load, model::refresh) { data ->
            WalletHero(
                label = stringResource(R.string.rs_today_sales),
                balance = data.today.amount,
                icon = AppIcons.Store,
                caption = stringResource(
                    R.string.rs_today_split,
                    AppFormat.amount(data.today.cash),
                    AppFormat.amount(data.today.credit),
                ),
            )
            // Both tiles take weight(1f), so they split the width left after the 10dp gap evenly.
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Tapping the station count opens the stations screen; the tile below opens
                // orders.
                StatTile(
                    AppIcons.Store,
                    AppFormat.count(data.stations),
                    stringResource(R.string.rs_stations),
                    modifier = Modifier.weight(1f),
                    onClick = nav.onStations,
                )
                StatTile(
                    AppIcons.Cup,
                    AppFormat.count(data.today.orders),
                    stringResource(R.string.rs_today_orders),
                    modifier = Modifier.weight(1f),
                    onClick = nav.onOrders,
                )
            }

            // Zero padding lets the rows and dividers reach the card's edges.
            AppCard(contentPadding = PaddingValues(0.dp)) {
                // The menu follows this list's order, and each Triple pairs an icon, a string
                // resource id and the callback run on tap.
                val entries = listOf(
                    Triple(AppIcons.Receipt, R.string.rs_sales_report, nav.onSales),
                    Triple(AppIcons.Inbox, R.string.rs_invoices, nav.onInvoices),
                    Triple(AppIcons.Cash, R.string.rs_refunds, nav.onRefunds),
                    Triple(AppIcons.Send, R.string.rs_tasks, nav.onTasks),
                    Triple(AppIcons.Bank, R.string.rs_settlements, nav.onSettlements),
                    Triple(AppIcons.Building, R.string.rs_companies, nav.onCompanies),
                    Triple(AppIcons.Megaphone, R.string.rs_announcements, nav.onAnnouncements),
                )
                // A divider goes before every row except the first, so the seven entries produce
                // six dividers.
                entries.forEachIndexed { i, (icon, label, action) ->
                    if (i > 0) RowDivider()
                    ListRow(
                        stringResource(label),
                        icon = icon,
                        onClick = action,
                        trailing = { Icon(AppIcons.Forward, contentDescription = null, tint = AppColors.muted) },
                    )
                }
            }

            // An empty breakdown skips both its label and its card, so no empty card is ever
            // drawn.
            if (data.stationSales.isNotEmpty()) {
                SectionLabel(stringResource(R.string.rs_today_by_station))
                SalesLines(data.stationSales)
            }
            if (data.items.isNotEmpty()) {
                SectionLabel(stringResource(R.string.rs_today_by_item))
                SalesLines(data.items)
            }
            // Each announcement gets its own notice with no section label, and a null body shows
            // as empty text.
            data.announcements.forEach { a ->
                Notice(
                    text = a.body ?: "",
                    title = a.title,
                    icon = AppIcons.Megaphone,
                    meta = AppFormat.dateTime(a.createdAt),
                )
            }
        }
    }
}

/**
 * Draws one row per sales line, with the name and order count on the left and the amount at the
 * end, in a single card.
 */
@Composable
private fun SalesLines(lines: List<SalesLine>) {
    AppCard(
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 4.dp),
    ) {
        // Dividers are inset by 18dp to line up with each row's horizontal padding.
        lines.forEachIndexed { i, line ->
            if (i > 0) RowDivider(inset = 18.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight lets this column take the width left over after the amount, so the
                // amount keeps its natural width at the row's end.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    // A null name shows as a dash, and a long name is cut to one line with an
                    // ellipsis.
                    Text(
                        line.name ?: "—",
                        style = appText(14, FontWeight.SemiBold),
                        color = AppColors.ink,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Text(
                        facts(stringResource(R.string.rs_n_orders, AppFormat.count(line.orders))),
                        style = appText(12),
                        color = AppColors.muted,
                    )
                }
                // Line amounts use AppFormat.toman, while the hero above uses AppFormat.amount.
                Text(AppFormat.toman(line.amount), style = appText(14, FontWeight.Bold), color = AppColors.ink)
            }
        }
    }
}
