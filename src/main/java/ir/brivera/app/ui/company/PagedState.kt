package ir.brivera.app.ui.company

import ir.brivera.app.core.network.ApiError

/**
 * Holds a paged list screen's state: an optional extra value, the loaded items, the loading flags,
 * the error and the page position.
 */
data class PagedState<R, T>(
    val extra: R? = null,
    val items: List<T> = emptyList(),
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val loadingMore: Boolean = false,
    val error: ApiError? = null,
    val page: Int = 0,
    val lastPage: Int = 1,
) {
    /**
     * With the defaults page 0 and lastPage 1, hasMore starts out true.
     */
    val hasMore: Boolean get() = page < lastPage
    val isEmpty: Boolean get() = !loading && error == null && items.isEmpty()
}
