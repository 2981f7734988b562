/*
 * Three Compose screens of the reseller panel: a paged order list with an all/errors filter, one
 * order's details, and a sales report. Each collects its Hilt view model's state with
 * collectAsStateWithLifecycle, so collection pauses while the lifecycle is below STARTED. Each
 * screen renders inside PanelScreen with a title, the back callback and a subtitle. The list hands
 * paging to PagedListBody, while the detail and report screens hand loading and refresh to
 * LoadBody and draw only the loaded value.
 */
package ir.brivera.app.ui.reseller

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.ui.reseller.ComposableSingletonsSalesScreens.OrderBody
import ir.brivera.app.ui.reseller.ComposableSingletonsSalesScreens.ReportBody
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.ui.company.PagedListBody
import ir.brivera.app.ui.company.SegmentedSwitch
import ir.brivera.app.ui.company.facts
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors

/** فهرست سفارش‌های نماینده، با فیلتر سفارش‌های خطادار. */
@Composable
fun ResellerOrdersScreen(
    onBack: () -> Unit,
    onOrder: (Long) -> Unit,
    viewModel: ResellerOrdersViewModel = hiltViewModel(),
) {
    // The page state and the filter flag are separate flows. The switch shows errorsOnly directly,
    // and the list redraws from whatever state the view model emits.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val errorsOnly by viewModel.errorsOnly.collectAsStateWithLifecycle()
    // The subtitle comes from viewModel.route rather than from the loaded rows, so it is available
    // before any page arrives.
    PanelScreen(stringResource(R.string.rs_orders), onBack, viewModel.route.stationName) {
        // PagedListBody receives the refresh and loadMore callbacks plus a header slot. Rows are
        // keyed by order id, so ids must be unique within the list, because LazyColumn rejects
        // duplicate keys.
        PagedListBody(
            state = state,
            onRefresh = { viewModel.refresh() },
            onLoadMore = viewModel::loadMore,
            emptyIcon = AppIcons.Cup,
            emptyTitle = stringResource(R.string.rs_orders_empty),
            errorTitle = stringResource(R.string.cp_error_title),
            header = {
                item {
                    // انتخاب‌گر «همه/خطادار».
                    val options = listOf(
                        false to stringResource(R.string.rs_orders_all),
                        true to stringResource(R.string.rs_orders_errors),
                    )
                    // Each option pairs the Boolean passed to showErrorsOnly with its label: false
                    // selects all orders, true only the error orders.
                    SegmentedSwitch(
                        options = options,
                        value = errorsOnly,
                        onValueChange = viewModel::showErrorsOnly,
                    )
                }
            },
        ) { rows ->
            items(rows.size, key = { rows[it].id }) { index ->
                val order = rows[index]
                // isError drives the icon, its tint and its tile colour together. When item is
                // null the title falls back to the order number, wrapped by AppFormat.ltr so the
                // digits keep left-to-right order.
                PanelRow(
                    icon = if (order.isError) AppIcons.Alert else AppIcons.Cup,
                    title = order.item ?: stringResource(R.string.rs_order_n, AppFormat.ltr(order.id.toString())),
                    facts = facts(order.station, AppFormat.dateTime(order.createdAt), order.gateway),
                    amount = order.priceTotal,
                    iconTint = if (order.isError) AppColors.fail else AppColors.accent,
                    iconContainer = if (order.isError) AppColors.failSoft else AppColors.accentSoft,
                    onClick = { onOrder(order.id) },
                )
            }
        }
    }
}

/** جزئیات یک سفارش. */
@Composable
fun ResellerOrderScreen(
    onBack: () -> Unit,
    viewModel: ResellerOrderViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // data can be null, for example before loading finishes, so the station subtitle may be null
    // until an order is present.
    val order = state.data
    PanelScreen(stringResource(R.string.rs_order), onBack, order?.station) {
        // LoadBody gets both load and refresh. The content lambda receives the loaded value
        // instead of the nullable data, and that value is what OrderBody draws.
        LoadBody(state, viewModel::load, viewModel::refresh) { loaded ->
            OrderBody(loaded)
        }
    }
}

/** گزارشِ عملکرد کسب‌وکار. */
@Composable
fun SalesReportScreen(
    onBack: () -> Unit,
    viewModel: SalesReportViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Unlike the order screens, the subtitle here is a fixed hint string, so it does not depend on
    // the load state.
    PanelScreen(stringResource(R.string.rs_sales_report), onBack, stringResource(R.string.rs_sales_report_hint)) {
        // The loaded value is passed to ReportBody as its days argument.
        LoadBody(state, viewModel::load, viewModel::refresh) { loaded ->
            ReportBody(days = loaded)
        }
    }
}
