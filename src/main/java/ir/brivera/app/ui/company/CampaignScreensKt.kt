/*
 * Compose screens for a company's campaigns: a paged campaign list with a create dialog, and a
 * detail screen with one campaign's totals, stations and paged orders. Each screen collects its
 * view model's flows with lifecycle awareness and renders them through PagedListBody. In
 * PagedListBody, `extra` carries page-level data (stations and percent limits on the list screen,
 * CampaignDetail on the detail screen) and the items are the list rows. One-off messages are
 * collected in a LaunchedEffect and shown in a snackbar laid over the bottom of the column.
 * Dialogs appear only while view model flags are set, and they report back through view model
 * callbacks.
 */
package ir.brivera.app.ui.company

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersian
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.data.model.CampaignDetail
import ir.brivera.app.data.model.CampaignOrder
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppSnackbarHost
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.IconBadge
import ir.brivera.app.ui.components.RowDivider
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/**
 * Company's campaigns. The new-campaign button is shown once the company owns at least one
 * station.
 */
@Composable
fun CampaignsScreen(
  onBack: () -> Unit,
  onCampaign: (Long) -> Unit,
  viewModel: CampaignsViewModel = hiltViewModel(),
) {
  // collectAsStateWithLifecycle stops collecting while the screen is below STARTED, so the list,
  // creating and saving flags are read only while visible.
  val state by viewModel.state.collectAsStateWithLifecycle()
  val creating by viewModel.creating.collectAsStateWithLifecycle()
  val saving by viewModel.saving.collectAsStateWithLifecycle()
  // Remembered so the same host, with its queue of pending snackbars, survives recomposition.
  val snackbar = remember { SnackbarHostState() }
  val resources = LocalResources.current
  // Keyed on Unit, so one collector runs for as long as the screen is in composition. showSnackbar
  // suspends until the snackbar leaves, so messages are shown one after another. Each message is
  // resolved to text against the current resources at the moment it is shown.
  LaunchedEffect(Unit) {
    viewModel.messages.collect { message -> snackbar.showSnackbar(message.resolve(resources)) }
  }
  // Calls viewModel.onResumed() every time the lifecycle reaches RESUMED, including the first time
  // and each return from another screen. onPauseOrDispose is required by the API and does nothing
  // here.
  LifecycleResumeEffect(Unit) {
    viewModel.onResumed()
    onPauseOrDispose {}
  }
  // Null until the view model has page-level data, which hides the new-campaign button and keeps
  // the create dialog closed.
  val page = state.extra

  Box(Modifier.fillMaxSize().background(AppColors.background)) {
    Column(Modifier.fillMaxSize()) {
      AppTopBar(
        stringResource(R.string.cp_campaigns),
        onBack = onBack,
        actions = {
          if (page?.stations?.isNotEmpty() == true) {
            // The `== true` check treats a null page or a null station list as false, so the
            // button stays hidden while loading.
            AppButton(
              stringResource(R.string.cp_campaign_new),
              onClick = viewModel::openCreate,
              height = 40.dp,
              corner = 12.dp,
              textStyle = appText(13, FontWeight.SemiBold),
              contentPadding = PaddingValues(horizontal = 12.dp),
              icon = AppIcons.Plus,
            )
          }
        },
      )
      // The empty hint depends on the station list. When it is known to be empty, the screen shows
      // the no-stations text. When the page is null or has stations, it shows the general hint.
      // For example, a page with stations = [] gets cp_campaigns_no_stations.
      PagedListBody(
        state = state,
        onRefresh = { viewModel.refresh() },
        onLoadMore = viewModel::loadMore,
        emptyIcon = AppIcons.Megaphone,
        emptyTitle = stringResource(R.string.cp_campaigns_empty),
        errorTitle = stringResource(R.string.cp_error_title),
        emptyMessage =
          stringResource(
            if (page?.stations?.isEmpty() == true) R.string.cp_campaigns_no_stations
            else R.string.cp_campaigns_empty_hint,
          ),
        header = { item { Spacer(Modifier.height(8.dp)) } },
      ) { list ->
        items(list.size, key = { list[it].id }) { index ->
          val campaign = list[index]
          // Rows are keyed by campaign id, so a row keeps its identity when loadMore appends
          // items. Lazy list keys must be unique, so two campaigns with the same id in one list
          // would fail.
          CampaignRow(campaign) { onCampaign(list[index].id) }
        }
      }
    }
    // Placed after the Column in the Box, so the snackbar draws over the list at the bottom edge.
    AppSnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter))
  }

  // The dialog needs both the creating flag and loaded page data. It receives the stations and the
  // percent bounds converted with toInt(), then the saving flag, closeCreate and create.
  if (creating && page != null) {
    NewCampaignDialog(
      page.stations,
      page.minPercent.toInt(),
      page.maxPercent.toInt(),
      saving,
      viewModel::closeCreate,
      viewModel::create,
    )
  }
}

// Campaign detail: header, totals, actions, stations and the paged list of orders,
// with a snackbar for messages and a confirmation before the campaign is stopped.
@Composable
fun CampaignDetailScreen(
    onBack: () -> Unit,
    onInvoice: (Long) -> Unit,
    viewModel: CampaignDetailViewModel = hiltViewModel(),
) {
    // Same lifecycle-aware collection as the list screen, for the paged state, the stopping
    // progress flag and the confirmation flag.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val stopping by viewModel.stopping.collectAsStateWithLifecycle()
    val confirmStop by viewModel.confirmStop.collectAsStateWithLifecycle()
    val snack = remember { SnackbarHostState() }
    val context = LocalResources.current
    // Shows each view model message in turn. showSnackbar suspends, so messages queue instead of
    // overlapping.
    LaunchedEffect(Unit) { viewModel.messages.collect { snack.showSnackbar(it.resolve(context)) } }
    // detail is null until the first load succeeds. Every use of campaign below is null-checked,
    // so the header, actions and dialog wait for it.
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
                    // The subtitle shows the start and end times. It stays null before loading, so
                    // the top bar has no second line.
                    stringResource(
                        R.string.cp_campaign_window,
                        AppFormat.dateTime(it.startsAt),
                        AppFormat.dateTime(it.endsAt),
                    )
                },
            )
            // The refresh and load-more lambdas are remembered per view model, so PagedListBody
            // gets the same instances on every recomposition.
            PagedListBody(
                state = state,
                onRefresh = remember(viewModel) { { viewModel.refresh() } },
                onLoadMore = remember(viewModel) { { viewModel.loadMore() } },
                emptyIcon = AppIcons.Cup,
                emptyTitle = when {
                    // The when branches are checked in order. No campaign, or status "approved" or
                    // "stopped", gives the plain empty title, even if canClose is true. Pending
                    // and closeable gives the pending text. Anything else gives the never text.
                    campaign == null -> stringResource(R.string.cp_campaign_orders_empty)
                    campaign.status == "approved" || campaign.status == "stopped" ->
                        stringResource(R.string.cp_campaign_orders_empty)
                    campaign.isPending && campaign.canClose -> stringResource(R.string.cp_campaign_orders_pending)
                    else -> stringResource(R.string.cp_campaign_orders_never)
                },
                errorTitle = stringResource(R.string.cp_error_title),
                header = {
                    if (detail != null && campaign != null) {
                        // The header is emitted only when both detail and campaign exist. Until
                        // then, PagedListBody shows only its own state for the list.
                        item { StatusCard(campaign) }

                        item {
                            // Both tiles use weight 1f, so they split the row width equally
                            // whatever the length of their values.
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                // The order count goes through AppFormat.count, while the money
                                // totals below go through AppFormat.toman.
                                StatTile(
                                    icon = AppIcons.Cup,
                                    value = AppFormat.count(detail.totals.orders),
                                    label = stringResource(R.string.cp_campaign_orders_label),
                                    modifier = Modifier.weight(1f),
                                )
                                StatTile(
                                    icon = AppIcons.Building,
                                    value = AppFormat.toman(detail.totals.share),
                                    label = stringResource(R.string.cp_campaign_share_label),
                                    modifier = Modifier.weight(1f),
                                )
                            }
                        }
                        item {
                            // A second pair of equal-width tiles shows the original total next to
                            // the customer total.
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                StatTile(
                                    icon = AppIcons.Receipt,
                                    value = AppFormat.toman(detail.totals.original),
                                    label = stringResource(R.string.cp_campaign_original_label),
                                    modifier = Modifier.weight(1f),
                                )
                                StatTile(
                                    icon = AppIcons.User,
                                    value = AppFormat.toman(detail.totals.customer),
                                    label = stringResource(R.string.cp_campaign_customer_label),
                                    modifier = Modifier.weight(1f),
                                )
                            }
                        }

                        // The action row is added only if it will hold a button. An invoiceId of 0
                        // or less counts as no invoice. With both buttons, each takes half the
                        // width; with one, it fills the row.
                        if (campaign.invoiceId > 0 || campaign.canClose) {
                            item {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    if (campaign.invoiceId > 0) {
                                        // Keyed on onInvoice and campaign, so a reloaded campaign
                                        // with a different invoiceId gets a fresh lambda instead
                                        // of opening the old invoice.
                                        val openInvoice = remember(onInvoice, campaign) {
                                            { onInvoice(campaign.invoiceId) }
                                        }
                                        AppButton(
                                            text = stringResource(R.string.cp_view_invoice),
                                            onClick = openInvoice,
                                            modifier = Modifier.weight(1f),
                                            style = AppButtonStyle.Outlined,
                                            icon = AppIcons.Document,
                                            height = 48.dp,
                                            textStyle = appText(14, FontWeight.SemiBold),
                                            contentPadding = PaddingValues(horizontal = 12.dp),
                                        )
                                    }
                                    if (campaign.canClose) {
                                        // A pending campaign is withdrawn, any other is stopped.
                                        val label = if (campaign.isPending) stringResource(R.string.cp_campaign_withdraw)
                                        else stringResource(R.string.cp_campaign_stop)
                                        // The danger button calls askStop, not stop. The stop
                                        // itself is wired into StopDialog, which is shown only
                                        // while confirmStop is true.
                                        val confirm = remember(viewModel) { { viewModel.askStop() } }
                                        AppButton(
                                            text = label,
                                            onClick = confirm,
                                            modifier = Modifier.weight(1f),
                                            style = AppButtonStyle.Danger,
                                            icon = AppIcons.Stop,
                                            height = 48.dp,
                                            textStyle = appText(14, FontWeight.SemiBold),
                                            contentPadding = PaddingValues(horizontal = 12.dp),
                                        )
                                    }
                                }
                            }
                        }

                        // The stations card is omitted for an empty station list, so no header
                        // appears without rows.
                        if (detail.stations.isNotEmpty()) {
                            item {
                                AppCard(contentPadding = PaddingValues(top = 16.dp, bottom = 6.dp)) {
                                    Text(
                                        stringResource(R.string.cp_stations),
                                        modifier = Modifier.padding(start = 18.dp, top = 0.dp, end = 18.dp, bottom = 6.dp),
                                        color = AppColors.ink,
                                        style = appText(16, FontWeight.Bold),
                                    )
                                    // A divider goes before every station except the first, so n
                                    // stations get n − 1 dividers.
                                    detail.stations.forEachIndexed { i, station ->
                                        if (i > 0) RowDivider(inset = 18.dp)
                                        Row(
                                            modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp),
                                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            IconBadge(icon = AppIcons.Store, size = 40.dp, corner = 12.dp)
                                            Column(Modifier.weight(1f)) {
                                                // A null station name shows a dash. Long names are
                                                // cut to one line with an ellipsis.
                                                Text(
                                                    station.name ?: "—",
                                                    color = AppColors.ink,
                                                    maxLines = 1,
                                                    overflow = TextOverflow.Ellipsis,
                                                    style = appText(14, FontWeight.SemiBold),
                                                )
                                                // Shows the station's order count, formatted and
                                                // placed into the cp_campaign_orders string.
                                                Text(
                                                    stringResource(R.string.cp_campaign_orders, AppFormat.count(station.orders)),
                                                    color = AppColors.muted,
                                                    style = appText(12),
                                                )
                                            }
                                            // The station's share is formatted in toman and drawn
                                            // bold at the end of the row.
                                            Text(AppFormat.toman(station.share), color = AppColors.ink, style = appText(14, FontWeight.Bold))
                                        }
                                    }
                                }
                            }
                        }

                        // Adds a small gap between the last header block and the first order row.
                        item { Spacer(Modifier.height(4.dp)) }
                    }
                },
            ) { orders ->
                items(orders, key = { it.orderId }) { order -> CampaignOrderRow(order) }
            }
        }
        // The host is drawn after the Column, so the snackbar sits over the list at the bottom.
        AppSnackbarHost(snack, modifier = Modifier.align(Alignment.BottomCenter))

        // The dialog is shown only while confirmStop is set and the campaign is loaded. It
        // receives isPending and the stopping flag, then dismissStop and stop as its two
        // callbacks.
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

// The composable that lays out the contents of a single campaign order row.

@Composable
fun ColumnScope.CampaignOrderRowContent(order: CampaignOrder) {
    // Lays out an icon badge, a text column with weight 1f that takes the spare width, and a
    // right-aligned share column.
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        IconBadge(AppIcons.Cup, size = 42.dp, iconSize = 13.dp)
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A null or blank drink name falls back to the unknown-item text with the order
                // id. For example, drink "  " shows that fallback.
                Text(
                    text = order.drink?.takeIf { it.isNotBlank() } ?: stringResource(R.string.orders_item_unknown, order.orderId.toPersian()),
                    style = appText(14, FontWeight.SemiBold), color = AppColors.ink, maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
                // The rejected pill appears only for orders that are not billable, labelled with
                // the order's own state.
                if (!order.billable) StatusPill("rejected", order.state)
            }
            // Station and sale time are combined by facts() into one muted line, cut with an
            // ellipsis if too long.
            Text(
                text = facts(order.station, AppFormat.dateTime(order.soldAt)),
                style = appText(12), color = AppColors.muted, maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
            // Shows the original price and the customer price side by side through the
            // cp_campaign_order_split string.
            Text(
                stringResource(R.string.cp_campaign_order_split, AppFormat.amount(order.priceOriginal), AppFormat.amount(order.priceCustomer)),
                style = appText(12), color = AppColors.muted,
            )
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
            // For a non-billable order, the share is struck through and muted. copy() keeps the
            // size and weight and changes only the decoration.
            Text(
                AppFormat.amount(order.share),
                style = appText(15, FontWeight.Bold).let { if (!order.billable) it.copy(textDecoration = TextDecoration.LineThrough) else it },
                color = if (order.billable) AppColors.ink else AppColors.muted,
            )
            // A short caption under the amount marks it as the share.
            Text(stringResource(R.string.cp_campaign_share_short), style = appText(11), color = AppColors.muted)
        }
    }
}

// Rethrows any throwable unchanged, checked or not.
private fun rethrow(t: Throwable): Nothing = throw t

// Small accessors for the Compose state held by the campaign dialogs and the detail screen.

private fun setDialogText(state: MutableState<String>, value: String) {
    // Writing value notifies Compose, so every composable that read this state recomposes.
    state.value = value
}

/**
 * Replaces the stored count. Setting the same value again does not trigger recomposition under the
 * default equality policy.
 */
private fun setDialogCount(state: MutableState<Int>, value: Int) {
    state.value = value
}

/**
 * Returns the current paged state. When called during composition, it subscribes the caller to
 * later changes.
 */
private fun readPagedState(
    state: State<PagedState<CampaignDetail, CampaignOrder>>
): PagedState<CampaignDetail, CampaignOrder> = state.value

/**
 * Returns the flag's current value, with the same read tracking as any State read.
 */
private fun readFlag1(state: State<Boolean>): Boolean = state.value

/**
 * Same body as readFlag1: it returns the flag's current value.
 */
private fun readFlag2(state: State<Boolean>): Boolean = state.value

private fun setStopReason(state: MutableState<String>, value: String) {
    // Replaces the stored text. Readers of this state recompose with the new value.
    state.value = value
}
