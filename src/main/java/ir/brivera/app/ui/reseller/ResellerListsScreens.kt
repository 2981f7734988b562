/*
 * Compose screens for a reseller panel: station tasks, monthly settlements, a single settlement
 * with its orders, companies and announcements. Each screen takes its view model from Hilt, reads
 * that model's state flow as Compose state and puts its body inside PanelScreen, which receives
 * the back action. Paged lists go through PagedListBody, which gets the model's refresh and
 * loadMore as method references and draws rows keyed by item id. The settlements list instead
 * loads in one go through LoadBody, with load used as the retry action.
 */
package ir.brivera.app.ui.reseller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.data.model.Settlement
import ir.brivera.app.ui.company.PagedListBody
import ir.brivera.app.ui.company.facts
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppPill
import ir.brivera.app.ui.components.FactRow
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.icons.AppIcons

@Composable
fun StationTasksScreen(
    onBack: () -> Unit,
    model: StationTasksViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least STARTED,
    // and each new state value recomposes the screen.
    val state by model.state.collectAsStateWithLifecycle()
    PanelScreen(
        title = stringResource(R.string.rs_tasks),
        onBack = onBack,
        subtitle = stringResource(R.string.rs_tasks_hint),
    ) {
        PagedListBody(
            state = state,
            onRefresh = model::refresh,
            onLoadMore = model::loadMore,
            emptyIcon = AppIcons.Send,
            emptyTitle = stringResource(R.string.rs_tasks_empty),
            errorTitle = stringResource(R.string.cp_error_title),
        ) { tasks ->
            items(tasks.size, key = { tasks[it].id }) { i ->
                val task = tasks[i]
                // Only kind "hood" gets the Lock icon, and every other kind, "startup" included,
                // gets Lightning. The title maps the two known kinds to string resources. Any
                // other kind is shown as its raw text, so "reset" shows "reset", and a blank kind
                // shows "—".
                PanelRow(
                    icon = if (task.kind == "hood") AppIcons.Lock else AppIcons.Lightning,
                    title = when (task.kind) {
                        "hood" -> stringResource(R.string.rs_command_hood)
                        "startup" -> stringResource(R.string.rs_command_startup)
                        else -> task.kind.ifBlank { "—" }
                    },
                    facts = facts(
                        task.station,
                        AppFormat.dateTime(task.createdAt),
                    ),
                ) {
                    // The pill depends only on isReceived: received tasks get a Pass-toned pill
                    // and all others a Warn-toned one, both 24dp high with 11sp text.
                    if (task.isReceived) {
                        AppPill(stringResource(R.string.rs_task_received), PillTone.Pass, height = 24.dp, fontSize = 11)
                    } else {
                        AppPill(stringResource(R.string.rs_task_pending), PillTone.Warn, height = 24.dp, fontSize = 11)
                    }
                }
            }
        }
    }
}

@Composable
fun SettlementsScreen(
    onBack: () -> Unit,
    onSettlement: (Settlement) -> Unit,
    model: SettlementsViewModel = hiltViewModel(),
) {
    // This state feeds LoadBody below, not PagedListBody, so the months arrive as one list with no
    // load-more step.
    val state by model.state.collectAsStateWithLifecycle()
    PanelScreen(
        title = stringResource(R.string.rs_settlements),
        onBack = onBack,
        subtitle = stringResource(R.string.rs_settlements_hint),
    ) {
        // Retry calls load and pull-to-refresh calls refresh. The content lambda runs only with
        // the loaded list of months.
        LoadBody(
            state = state,
            onRetry = model::load,
            onRefresh = model::refresh,
        ) { months ->
            if (months.isEmpty()) {
                // On an empty list the notice is the only thing shown, because the forEach below
                // then draws no rows.
                Notice(stringResource(R.string.rs_settlements_empty))
            }
            // Each row's title prefers monthLabel, then month, with digits changed to Persian, and
            // "—" when both are null. A tap passes the whole Settlement to onSettlement.
            months.forEach { s ->
                PanelRow(
                    icon = AppIcons.Bank,
                    title = (s.monthLabel ?: s.month)?.toPersianDigits() ?: "—",
                    facts = facts(
                        stringResource(R.string.rs_n_orders, AppFormat.count(s.orders)),
                        s.paymentStatus,
                    ),
                    amount = s.amount,
                    onClick = { onSettlement(s) },
                )
            }
        }
    }
}

@Composable
fun SettlementScreen(
    onBack: () -> Unit,
    model: SettlementViewModel = hiltViewModel(),
) {
    val state by model.state.collectAsStateWithLifecycle()
    // The settlement stays null until the model's extra data has loaded.
    val s = state.extra?.settlement
    // The title falls back in order: the loaded monthLabel, then the label carried in the route,
    // then the generic settlements title. This lets a route label show before loading finishes.
    val title = (s?.monthLabel ?: model.route.label)?.toPersianDigits()
        ?: stringResource(R.string.rs_settlements)
    PanelScreen(title = title, onBack = onBack) {
        PagedListBody(
            state = state,
            onRefresh = model::refresh,
            onLoadMore = model::loadMore,
            emptyIcon = AppIcons.Cup,
            emptyTitle = stringResource(R.string.rs_orders_empty),
            errorTitle = stringResource(R.string.cp_error_title),
            header = {
                val st = state.extra
                if (st != null) {
                    // The summary card is added only when both the extra data and its settlement
                    // exist. Otherwise the list has no header item.
                    val settlement = st.settlement
                    if (settlement != null) {
                        item {
                            AppCard {
                                FactRow(
                                    stringResource(R.string.rs_settlement_amount),
                                    AppFormat.toman(settlement.amount)
                                )
                                FactRow(
                                    stringResource(R.string.rs_settlement_orders),
                                    AppFormat.count(settlement.orders)
                                )
                                FactRow(
                                    stringResource(R.string.rs_settlement_stations),
                                    AppFormat.count(settlement.stations)
                                )
                                // approvedAt is shown with date formatting only, while task rows
                                // use dateTime.
                                FactRow(
                                    stringResource(R.string.rs_settlement_approved),
                                    AppFormat.date(settlement.approvedAt)
                                )
                                // A null payment status shows as "—".
                                FactRow(
                                    stringResource(R.string.rs_settlement_payment),
                                    settlement.paymentStatus ?: "—"
                                )
                            }
                        }
                    }
                }
            },
        ) { orders ->
            items(orders.size, key = { orders[it].id }) { i -> SettlementContent(orders, i) }
        }
    }
}

@Composable
fun ResellerCompaniesScreen(
    onBack: () -> Unit,
    model: ResellerCompaniesViewModel = hiltViewModel(),
) {
    val state by model.state.collectAsStateWithLifecycle()
    // The context is read once per composition and passed to every company row.
    val context = LocalContext.current
    PanelScreen(title = stringResource(R.string.rs_companies), onBack = onBack) {
        PagedListBody(
            state = state,
            onRefresh = model::refresh,
            onLoadMore = model::loadMore,
            emptyIcon = AppIcons.Building,
            emptyTitle = stringResource(R.string.rs_companies_empty),
            errorTitle = stringResource(R.string.cp_error_title),
        ) { companies ->
            items(companies.size, key = { companies[it].id }) { i -> ResellerCompanyContent(companies, context, i) }
        }
    }
}

@Composable
fun ResellerAnnouncementsScreen(
    onBack: () -> Unit,
    model: ResellerAnnouncementsViewModel = hiltViewModel(),
) {
    val state by model.state.collectAsStateWithLifecycle()
    // Same pattern as the companies screen: a paged list keyed by announcement id, with the
    // Megaphone icon when empty.
    PanelScreen(title = stringResource(R.string.rs_announcements), onBack = onBack) {
        PagedListBody(
            state = state,
            onRefresh = model::refresh,
            onLoadMore = model::loadMore,
            emptyIcon = AppIcons.Megaphone,
            emptyTitle = stringResource(R.string.rs_announcements_empty),
            errorTitle = stringResource(R.string.cp_error_title),
        ) { announcements ->
            items(announcements.size, key = { announcements[it].id }) { i -> ResellerAnnouncementContent(announcements, i) }
        }
    }
}
