/*
 * ListBody chooses among a loading indicator, a full-screen error with a retry button, and a
 * pull-to-refresh container that holds either an empty placeholder or the item list, based on the
 * fields of a ListState. Callers render items through rows and an optional header, both run inside
 * the LazyColumn scope. onRetry serves both the retry button and the pull gesture.
 */
package ir.brivera.app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.brivera.app.R
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.LoadingState
import ir.brivera.app.ui.components.MessageState
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors

/**
 * Renders a list view backed by [ListState] with four states: loading
 * spinner, error message + retry button (only when there are no items),
 * pull-to-refresh list, or empty-state placeholder inside the
 * pull-to-refresh box.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> ListBody(
    state: ListState<T>,
    onRetry: () -> Unit,
    emptyIcon: ImageVector,
    emptyTitle: String,
    errorTitle: String,
    modifier: Modifier = Modifier,
    emptyMessage: String? = null,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    header: (LazyListScope.() -> Unit)? = null,
    rows: LazyListScope.(items: List<T>) -> Unit,
) {
    // Branch order matters: loading is checked first, so a state with loading true still shows
    // only the spinner even if it already holds items.
    when {
        state.loading -> LoadingState(modifier = modifier)
        // The error screen needs both conditions; an error with items present falls through to the
        // list, keeping those items visible and not showing the error.
        state.error != null && state.items.isEmpty() -> MessageState(
            icon = AppIcons.Alert,
            title = errorTitle,
            message = state.error.message,
            tint = AppColors.fail,
            tintSoft = AppColors.failSoft,
            modifier = modifier,
        ) {
            // Pull-to-refresh reuses onRetry, so the caller needs no separate refresh path.
            AppButton(
                text = stringResource(R.string.action_retry),
                onClick = onRetry,
                style = AppButtonStyle.Outlined,
                height = 48.dp,
            )
        }
        else -> PullToRefreshBox(
            isRefreshing = state.refreshing,
            onRefresh = onRetry,
            modifier = modifier.fillMaxSize(),
        ) {
            // Reaching this branch with no items means error is null, because the
            // error-with-no-items case is caught above; with loading false this matches
            // ListState.isEmpty.
            if (state.items.isEmpty()) {
                // Scrollable so the pull-to-refresh gesture still works on the empty view
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // emptyMessage may be null and is passed through unchanged.
                    MessageState(icon = emptyIcon, title = emptyTitle, message = emptyMessage)
                }
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = contentPadding,
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // The header is emitted before rows, so its items come first and share the
                    // content padding and the 10 dp spacing.
                    header?.invoke(this)
                    rows(state.items)
                }
            }
        }
    }
}
