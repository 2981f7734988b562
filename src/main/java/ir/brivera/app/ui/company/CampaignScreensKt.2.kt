package ir.brivera.app.ui.company

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersian
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppSnackbarHost
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.IconBadge
import ir.brivera.app.ui.components.RowDivider
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

// Campaign detail: header, totals, actions, stations and the paged list of orders,
// with a snackbar for messages and a confirmation before the campaign is stopped.
@Composable
fun CampaignDetailScreen(
    onBack: () -> Unit,
    onInvoice: (Long) -> Unit,
    viewModel: CampaignDetailViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val stopping by viewModel.stopping.collectAsStateWithLifecycle()
    val confirmStop by viewModel.confirmStop.collectAsStateWithLifecycle()
    val snack = remember { SnackbarHostState() }
    val context = LocalResources.current
    // Keyed on Unit, so this runs once for the life of the screen and is not restarted by
    // recomposition. showSnackbar suspends until the current message is dismissed, so later
    // messages wait their turn instead of replacing it.
    LaunchedEffect(Unit) { viewModel.messages.collect { snack.showSnackbar(it.text(context)) } }
    // detail is null until the first load succeeds. Everything campaign-specific below falls back
    // or is skipped until then.
    val detail = state.extra
    val campaign = detail?.campaign

    Box(Modifier.fillMaxSize().background(AppColors.background)) {
        Column(Modifier.fillMaxSize()) {
            AppTopBar(
                title = campaign?.let {
                    stringResource(
                        R.string.cp_campaign_n,
                        it.id.toString().toPersianDigits(),
                        it.percent.toPersian(),
                    )
                } ?: stringResource(R.string.cp_campaign),
                onBack = onBack,
                subtitle = campaign?.let {
                    stringResource(
                        R.string.cp_campaign_window,
                        AppFormat.dateTime(it.startsAt),
                        AppFormat.dateTime(it.endsAt),
                    )
                },
            )
            PagedListBody(
                state = state,
                onRefresh = remember(viewModel) { { viewModel.refresh() } },
                onLoadMore = remember(viewModel) { { viewModel.loadMore() } },
                emptyIcon = AppIcons.cup,
                emptyText = when {
                    // The order of these checks matters. A missing campaign and an approved or
                    // stopped one share the plain empty text. A pending one that can still be
                    // closed gets the pending text, and everything else falls to the "never" text.
                    campaign == null -> stringResource(R.string.cp_campaign_orders_empty)
                    campaign.status == "approved" || campaign.status == "stopped" ->
                        stringResource(R.string.cp_campaign_orders_empty)
                    campaign.isPending && campaign.canClose -> stringResource(R.string.cp_campaign_orders_pending)
                    else -> stringResource(R.string.cp_campaign_orders_never)
                },
                errorTitle = stringResource(R.string.cp_error_title),
                listContent = {
                    if (detail != null && campaign != null) {
                        item { StatusCard(campaign) }

                        item {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                StatTile(
                                    icon = AppIcons.cup,
                                    value = AppFormat.count(detail.totals.orders),
                                    label = stringResource(R.string.cp_campaign_orders_label),
                                    modifier = Modifier.weight(1f),
                                )
                                StatTile(
                                    icon = AppIcons.building,
                                    value = AppFormat.toman(detail.totals.share),
                                    label = stringResource(R.string.cp_campaign_share_label),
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
                                    icon = AppIcons.receipt,
                                    value = AppFormat.toman(detail.totals.original),
                                    label = stringResource(R.string.cp_campaign_original_label),
                                    modifier = Modifier.weight(1f),
                                )
                                StatTile(
                                    icon = AppIcons.user,
                                    value = AppFormat.toman(detail.totals.customer),
                                    label = stringResource(R.string.cp_campaign_customer_label),
                                    modifier = Modifier.weight(1f),
                                )
                            }
                        }

                        // The action row is emitted only when it has at least one button, so no
                        // empty row adds spacing to the list.
                        if (campaign.invoiceId > 0 || campaign.canClose) {
                            item {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // Zero or a negative invoiceId means there is no invoice, and
                                    // the button is left out.
                                    if (campaign.invoiceId > 0) {
                                        // Keyed on campaign so that a reload produces a lambda
                                        // carrying the current invoiceId rather than a stale one.
                                        val openInvoice = remember(onInvoice, campaign) {
                                            { onInvoice(campaign.invoiceId) }
                                        }
                                        AppButton(
                                            text = stringResource(R.string.cp_view_invoice),
                                            onClick = openInvoice,
                                            modifier = Modifier.weight(1f),
                                            style = AppButtonStyle.Outlined,
                                            icon = AppIcons.document,
                                            height = 48.dp,
                                            textStyle = appText(14, FontWeight.SemiBold),
                                            contentPadding = PaddingValues(horizontal = 12.dp),
                                        )
                                    }
                                    if (campaign.canClose) {
                                        // A pending campaign is withdrawn, any other is stopped.
                                        val label = if (campaign.isPending) stringResource(R.string.cp_campaign_withdraw)
                                        else stringResource(R.string.cp_campaign_stop)
                                        // This only raises the confirmation. The stop or withdraw
                                        // itself runs from the dialog through viewModel::stop.
                                        val confirm = remember(viewModel) { { viewModel.confirmStopClick() } }
                                        AppButton(
                                            text = label,
                                            onClick = confirm,
                                            modifier = Modifier.weight(1f),
                                            style = AppButtonStyle.Danger,
                                            icon = AppIcons.stop,
                                            height = 48.dp,
                                            textStyle = appText(14, FontWeight.SemiBold),
                                            contentPadding = PaddingValues(horizontal = 12.dp),
                                        )
                                    }
                                }
                            }
                        }

                        // The stations card is omitted entirely when the list is empty, rather
                        // than showing a bare title.
                        if (detail.stations.isNotEmpty()) {
                            item {
                                AppCard(contentPadding = PaddingValues(top = 16.dp, bottom = 6.dp)) {
                                    Text(
                                        stringResource(R.string.cp_stations),
                                        modifier = Modifier.padding(start = 18.dp, top = 0.dp, end = 18.dp, bottom = 6.dp),
                                        color = AppColors.ink,
                                        style = appText(16, FontWeight.Bold),
                                    )
                                    // A divider is drawn only before rows after the first, so
                                    // three stations get two dividers.
                                    detail.stations.forEachIndexed { i, station ->
                                        if (i > 0) RowDivider(inset = 18.dp)
                                        Row(
                                            modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp),
                                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            IconBadge(icon = AppIcons.store, size = 40.dp, corner = 12.dp)
                                            Column(Modifier.weight(1f)) {
                                                // A station without a name shows a dash rather than
                                                // an empty line.
                                                Text(
                                                    station.name ?: "—",
                                                    color = AppColors.ink,
                                                    maxLines = 1,
                                                    overflow = TextOverflow.Ellipsis,
                                                    style = appText(14, FontWeight.SemiBold),
                                                )
                                                Text(
                                                    stringResource(R.string.cp_campaign_orders, AppFormat.count(station.orders)),
                                                    color = AppColors.muted,
                                                    style = appText(12),
                                                )
                                            }
                                            Text(AppFormat.toman(station.share), color = AppColors.ink, style = appText(14, FontWeight.Bold))
                                        }
                                    }
                                }
                            }
                        }

                        // Leaves a small gap between the header items and the first order row.
                        item { Spacer(Modifier.height(4.dp)) }
                    }
                },
            ) { orders ->
                items(orders, key = { it.orderId }) { order -> CampaignOrderRow(order) }
            }
        }
        // Placed after the Column in the Box so the snackbar draws over the list, anchored at the
        // bottom.
        AppSnackbarHost(snack, modifier = Modifier.align(Alignment.BottomCenter))

        // The dialog needs the loaded campaign to choose its wording from isPending. While the
        // campaign is null, a raised confirmStop shows nothing. stopping is passed so the dialog
        // can reflect a request that is still in flight.
        if (confirmStop && campaign != null) {
            StopDialog(
                campaign.isPending,
                stopping,
                viewModel::dismissStop,
                viewModel::stop,
            )
        }
    }
}
