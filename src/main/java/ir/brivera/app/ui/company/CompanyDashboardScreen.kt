/*
 * Shows a company's dashboard from the view model's state flow, which it collects in a
 * lifecycle-aware way, and tells the model each time the screen resumes. The screen picks one of
 * four bodies: an access-denied message, a loading spinner, a full-screen error with retry, or the
 * dashboard itself. The dashboard is a pull-to-refresh list with a wallet card, stat tiles, a
 * section menu and the recent orders. Every tap goes out through a `CompanyNav` callback. Retry
 * and pull-to-refresh both call `model.refresh`, so the results return through the same state
 * flow.
 */
package ir.brivera.app.ui.company

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersian
import ir.brivera.app.data.model.CompanyOrder
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.IconBadge
import ir.brivera.app.ui.components.ListRow
import ir.brivera.app.ui.components.LoadingState
import ir.brivera.app.ui.components.MessageState
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.components.RowDivider
import ir.brivera.app.ui.components.SectionHeader
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/** The company dashboard: overview cards plus the section menu. */
@Composable
fun CompanyDashboardScreen(
    onBack: () -> Unit,
    nav: CompanyNav,
    model: CompanyDashboardViewModel = hiltViewModel(),
) {
    // Collection stops while the lifecycle is below STARTED, so the screen does not recompose in
    // the background, and each new state recomposes the whole screen.
    val s by model.state.collectAsStateWithLifecycle()
    // Notify the view model on every resume, not just on first composition.
    LifecycleResumeEffect(Unit) {
        // The Unit key keeps this effect alive for as long as the composable stays in composition,
        // so this call runs on the first resume and again on every later resume.
        model.onResumed()
        // `LifecycleResumeEffect` requires the block to end with a pause-or-dispose result; this
        // one is empty because nothing has to be undone when the screen pauses.
        onPauseOrDispose {}
    }

    // The top bar stays outside the `when` below, so the title, back button and web-version action
    // show in every state, including access denied and loading.
    Column(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
        AppTopBar(
            title = stringResource(R.string.company_title),
            onBack = onBack,
            subtitle = s.data?.company?.name,
            actions = {
                AppButton(
                    text = stringResource(R.string.cp_web_version),
                    onClick = nav.onWeb,
                    style = AppButtonStyle.Soft,
                    icon = AppIcons.Globe,
                    height = 40.dp,
                    corner = 12.dp,
                    textStyle = appText(13, FontWeight.SemiBold),
                    contentPadding = PaddingValues(horizontal = 12.dp),
                )
            },
        )

        // Branch order decides what wins: a disallowed user sees the lock message even while
        // loading. The full-screen error appears only when there is no data at all. An error that
        // comes with data that is already loaded falls through to the dashboard and shows there as
        // a banner.
        when {
            !model.allowed ->
                MessageState(AppIcons.Lock, stringResource(R.string.company_not_company))
            // The spinner replaces the whole body; a background refresh is shown through
            // `s.refreshing` in the dashboard instead.
            s.loading -> LoadingState()
            // The error message is read with a safe call, so a missing message only leaves the
            // message slot empty.
            s.data == null && s.error != null ->
                MessageState(
                    icon = AppIcons.Alert,
                    title = stringResource(R.string.cp_error_title),
                    message = s.error?.message,
                    tint = AppColors.fail,
                    tintSoft = AppColors.failSoft,
                ) {
                    // Stacks the two recovery actions, centered and 10dp apart, under the error
                    // text.
                    androidx.compose.foundation.layout.Column(
                        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(10.dp),
                        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
                    ) {
                        // Retry calls the same `refresh` that pull-to-refresh uses on the
                        // dashboard.
                        AppButton(
                            text = stringResource(R.string.action_retry),
                            onClick = model::refresh,
                            style = AppButtonStyle.Outlined,
                            height = 48.dp,
                        )
                        // Sends the user to the web version as a fallback when the app cannot load
                        // the data.
                        AppButton(
                            text = stringResource(R.string.cp_open_web),
                            onClick = nav.onWeb,
                            style = AppButtonStyle.Soft,
                            icon = AppIcons.Globe,
                            height = 48.dp,
                        )
                    }
                }
            else -> Dashboard(s, model::refresh, nav)
        }
    }
}

/**
 * Draws the loaded dashboard; it is reached from the `else` branch, which also covers the case
 * where data and error are both null after loading ends.
 */
@Composable
private fun Dashboard(s: DashboardState, onRefresh: () -> Unit, nav: CompanyNav) {
    // When data is null this returns before anything is drawn, so that case leaves an empty area
    // under the top bar.
    val data = s.data ?: return

    // The pull indicator follows `s.refreshing`, which is separate from `s.loading`, so old
    // content stays on screen while new data loads.
    PullToRefreshBox(
        isRefreshing = s.refreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The banner appears only when an error arrives while data is already loaded, for
            // example when a refresh fails; the last good data stays visible below it.
            if (s.error != null) {
                item {
                    Notice(
                        text = s.error.message,
                        icon = AppIcons.Alert,
                        tone = PillTone.Fail,
                    )
                }
            }

            // Wallet card.
            item {
                // Caption choice: a wallet without a time limit gets the no-limit text. A
                // time-limited wallet with a subscription gets the remaining and expiry labels,
                // and a missing label becomes an empty string. A time-limited wallet without a
                // subscription gets the no-period text.
                val line = when {
                    !data.wallet.timeLimited -> stringResource(R.string.cp_wallet_no_limit)
                    data.subscription != null -> stringResource(
                        R.string.cp_wallet_period_left,
                        data.subscription.remainingLabel.orEmpty(),
                        data.subscription.expiresLabel.orEmpty(),
                    )
                    else -> stringResource(R.string.cp_wallet_no_period)
                }
                // The icon follows the same flag: clock for a time-limited wallet, receipt
                // otherwise. The wallet's display name fills the balance label.
                WalletHero(
                    label = stringResource(R.string.cp_wallet_balance, data.wallet.displayName),
                    balance = data.wallet.balance,
                    caption = line,
                    icon = if (data.wallet.timeLimited) AppIcons.Clock else AppIcons.Receipt,
                ) {
                    // This button and the next both have weight 1f, so they split the hero's
                    // button row equally.
                    HeroButton(
                        text = stringResource(R.string.cp_recharge),
                        icon = AppIcons.Plus,
                        onClick = nav.onRecharge,
                        modifier = Modifier.weight(1f),
                        primary = true,
                    )
                    // Opens group charge with a fixed argument of 0.
                    HeroButton(
                        text = stringResource(R.string.cp_group_charge),
                        icon = AppIcons.Lightning,
                        onClick = { nav.onGroupCharge(0) },
                        modifier = Modifier.weight(1f),
                    )
                }
            }

            // A full-width tile for the receivable amount; tapping it opens the same credit
            // destination as the credit menu row.
            item {
                StatTile(
                    icon = AppIcons.Bank,
                    value = AppFormat.toman(data.receivable),
                    label = stringResource(R.string.cp_receivable),
                    onClick = nav.onCredit,
                )
            }

            // 2-column grid (employees, stations).
            item {
                // Equal weights give the two tiles the same width. With `Alignment.Top`, tiles of
                // different heights line up at their top edge.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    StatTile(
                        icon = AppIcons.People,
                        value = AppFormat.count(data.employees),
                        label = stringResource(R.string.cp_employees),
                        modifier = Modifier.weight(1f),
                        onClick = nav.onEmployees,
                    )
                    // No `onClick` is passed, so the stations tile has no tap action.
                    StatTile(
                        icon = AppIcons.Store,
                        value = AppFormat.count(data.stations),
                        label = stringResource(R.string.cp_stations),
                        modifier = Modifier.weight(1f),
                    )
                }
            }

            item {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    StatTile(
                        icon = AppIcons.Cup,
                        value = AppFormat.count(data.todayCount),
                        label = stringResource(R.string.cp_today_orders),
                        modifier = Modifier.weight(1f),
                        onClick = nav.onOrders,
                    )
                    // A missing top item, or one with a blank name, shows a dash as the value. The
                    // label includes the order count only when a top item exists; for example, 12
                    // orders shows the count in Persian digits.
                    val top = data.topItem
                    StatTile(
                        icon = AppIcons.Trophy,
                        value = top?.name?.ifBlank { "—" } ?: "—",
                        label = top?.let {
                            stringResource(R.string.cp_top_item_count, it.orders.toPersian())
                        } ?: stringResource(R.string.cp_top_item),
                        modifier = Modifier.weight(1f),
                    )
                }
            }

            // Section menu.
            item {
                // Zero padding lets each row and divider span the card's full width, with one
                // divider between each pair of rows.
                AppCard(contentPadding = PaddingValues(0.dp)) {
                    MenuRow(AppIcons.People, stringResource(R.string.cp_employees),
                        stringResource(R.string.cp_employees_hint), nav.onEmployees)
                    RowDivider()
                    MenuRow(AppIcons.Receipt, stringResource(R.string.cp_wallet_ledger),
                        stringResource(R.string.cp_wallet_ledger_hint, data.wallet.displayName), nav.onWallet)
                    RowDivider()
                    MenuRow(AppIcons.Bank, stringResource(R.string.cp_credit),
                        stringResource(R.string.cp_credit_hint), nav.onCredit)
                    RowDivider()
                    MenuRow(AppIcons.Megaphone, stringResource(R.string.cp_campaigns),
                        stringResource(R.string.cp_campaigns_hint), nav.onCampaigns)
                    RowDivider()
                    MenuRow(AppIcons.Cup, stringResource(R.string.cp_orders),
                        stringResource(R.string.cp_orders_hint), nav.onOrders)
                    RowDivider()
                    // Invoices and contracts pass no subtitle, so those rows show only a title.
                    MenuRow(AppIcons.Document, stringResource(R.string.cp_invoices), null, nav.onInvoices)
                    RowDivider()
                    MenuRow(AppIcons.Document, stringResource(R.string.cp_contracts), null, nav.onContracts)
                    RowDivider()
                    MenuRow(AppIcons.Building, stringResource(R.string.cp_details),
                        stringResource(R.string.cp_details_hint), nav.onDetails)
                }
            }

            // Recent orders.
            item {
                // The "see all" action is offered only when there is at least one order to list.
                // It opens the same orders screen as the orders tile and menu row.
                AppCard(contentPadding = PaddingValues(top = 16.dp, bottom = 6.dp)) {
                    SectionHeader(
                        title = stringResource(R.string.cp_latest_orders),
                        modifier = Modifier.padding(horizontal = 18.dp),
                        action = if (data.orders.isNotEmpty()) stringResource(R.string.action_see_all) else null,
                        onAction = nav.onOrders,
                    )
                    Spacer(Modifier.height(6.dp))
                    // An empty list shows a muted placeholder instead of rows, with the same 18dp
                    // horizontal inset the rows use.
                    if (data.orders.isEmpty()) {
                        Text(
                            text = stringResource(R.string.cp_no_orders),
                            style = appText(14),
                            color = AppColors.muted,
                            modifier = Modifier.padding(horizontal = 18.dp, vertical = 14.dp),
                        )
                    } else {
                        // A divider goes before every row except the first, so three orders give
                        // two dividers. The 18dp inset matches the row's own horizontal padding.
                        data.orders.forEachIndexed { index, order ->
                            if (index > 0) RowDivider(inset = 18.dp)
                            CompanyOrderRow(order)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Wraps `ListRow` so every menu entry gets the same accent-colored icon and a forward chevron. The
 * chevron has no content description because it only decorates the row.
 */
@Composable
private fun MenuRow(icon: ImageVector, title: String, subtitle: String?, onClick: () -> Unit) {
    ListRow(
        title = title,
        subtitle = subtitle,
        icon = icon,
        iconBackground = AppColors.accentSoft,
        iconTint = AppColors.accent,
        onClick = onClick,
        trailing = {
            Icon(
                imageVector = AppIcons.Forward,
                contentDescription = null,
                tint = AppColors.muted,
                modifier = Modifier.size(18.dp),
            )
        },
    )
}

/**
 * Draws one order in three parts: an icon badge, a weighted two-line text column that takes the
 * free width, and the price column on the end.
 */
@Composable
fun CompanyOrderRow(order: CompanyOrder, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconBadge(icon = AppIcons.Cup, size = 44.dp, corner = 14.dp)
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // A blank item or user name counts as missing, the same as null. A missing item falls
            // back to a label built from the order id in Persian digits, and a missing user falls
            // back to the unknown-user text.
            Text(
                text = facts(
                    order.item?.ifBlank { null } ?: stringResource(R.string.orders_item_unknown, order.id.toPersian()),
                    order.user?.ifBlank { null } ?: stringResource(R.string.cp_unknown_user),
                ),
                style = appText(15, FontWeight.SemiBold),
                color = AppColors.ink,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Station, gateway and the formatted creation time share one muted line; a single line
            // with an ellipsis keeps the row height fixed.
            Text(
                text = facts(order.station, order.gateway, AppFormat.dateTime(order.createdAt)),
                style = appText(12),
                color = AppColors.muted,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The amount and the currency label stack end-aligned, so prices line up on the row's
        // trailing edge.
        Column(horizontalAlignment = Alignment.End) {
            Text(
                text = AppFormat.amount(order.priceTotal),
                style = appText(15, FontWeight.Bold),
                color = AppColors.ink,
            )
            Text(
                text = stringResource(R.string.currency),
                style = appText(11),
                color = AppColors.muted,
            )
        }
    }
}
