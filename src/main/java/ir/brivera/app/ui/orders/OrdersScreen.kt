/*
 * Shows the orders list under a top bar, reading list state from OrdersViewModel's state flow. The
 * state, the empty and error texts and icon, a retry callback bound to the view model's refresh,
 * and the padding all go to ListBody. ListBody's trailing lambda receives the loaded list and
 * draws each order with OrderRow inside an AppCard.
 */
package ir.brivera.app.ui.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.data.model.Order
import ir.brivera.app.ui.common.ListBody
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.home.OrderRow
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors

/** سفارش‌ها. */
@Composable
fun OrdersScreen(
    bottomPadding: Dp,
    viewModel: OrdersViewModel = hiltViewModel(),
) {
    // By default collection stops while the lifecycle is below started, so no state updates arrive
    // while the screen is hidden.
    val state by viewModel.state.collectAsStateWithLifecycle()
    Column(
        Modifier.fillMaxSize().background(AppColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppTopBar(stringResource(R.string.orders_title))
        // Remembered per view model instance, so ListBody gets the same function reference on
        // every recomposition instead of a new bound reference each time.
        val retry = remember(viewModel) { viewModel::refresh }
        val emptyIcon = AppIcons.Cup
        val emptyTitle = stringResource(R.string.orders_empty)
        val emptyHint = stringResource(R.string.orders_empty_hint)
        val errorTitle = stringResource(R.string.orders_error_title)
        // Only the bottom edge grows by the caller's bottomPadding, so the last card can scroll
        // clear of it; for example, 56dp gives 72dp.
        val padding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp + bottomPadding)
        // Items are keyed by order id, so an item keeps its state across list changes; the ids
        // must be unique because duplicate lazy list keys throw.
        ListBody<Order>(
            state = state,
            onRetry = retry,
            emptyIcon = emptyIcon,
            emptyTitle = emptyTitle,
            emptyMessage = emptyHint,
            errorTitle = errorTitle,
            contentPadding = padding,
        ) { list ->
            items(list.size, key = { list[it].id }) { index ->
                AppCard(Modifier.fillMaxWidth(), 18.dp, contentPadding = PaddingValues(0.dp)) {
                    // With zero content padding, the card adds no space around the row.
                    OrderRow(list[index])
                }
            }
        }
    }
}
