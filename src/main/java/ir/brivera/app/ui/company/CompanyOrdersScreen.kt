/*
 * Shows the company's orders as a single, non-paged list. The view model's state is collected and
 * handed to ListBody, which picks between loading, error with retry, the empty placeholder and the
 * list itself. Each order becomes a keyed card holding a CompanyOrderRow, and retry calls the view
 * model's refresh.
 */
package ir.brivera.app.ui.company

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.ui.common.ListBody
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.reseller.PanelScreen

/** The company's orders, newest first, as the server lists them. */
@Composable
fun CompanyOrdersScreen(
    onBack: () -> Unit,
    viewModel: CompanyOrdersViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // list updates only while the screen is visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    PanelScreen(
        title = stringResource(R.string.cp_orders),
        onBack = onBack,
        subtitle = stringResource(R.string.cp_orders_subtitle),
    ) {
        // Rows are keyed by order id, so Compose keeps each row's state with its order when the
        // list changes on refresh.
        ListBody(
            state = state,
            onRetry = viewModel::refresh,
            emptyIcon = AppIcons.Cup,
            emptyTitle = stringResource(R.string.cp_no_orders),
            errorTitle = stringResource(R.string.cp_error_title),
        ) { orders ->
            items(orders, key = { it.id }) { order ->
                // The row brings its own side padding, as it does on the dashboard card.
                AppCard(contentPadding = PaddingValues(0.dp)) { CompanyOrderRow(order) }
            }
        }
    }
}
