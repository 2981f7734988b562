package ir.brivera.app.ui.common

import ir.brivera.app.core.network.ApiError

/**
 * Generic load-state holder for list screens: the loaded [items], whether
 * the initial fetch is [loading], whether a refresh is in progress
 * ([refreshing]), and the last [error], if any.
 */
data class ListState<T>(
    val items: List<T> = emptyList(),
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val error: ApiError? = null,
) {
    /**
     * With the default loading = true, a fresh state is never empty until a fetch finishes
     * cleanly.
     */
    val isEmpty: Boolean get() = !loading && error == null && items.isEmpty()
}
