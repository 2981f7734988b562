package ir.brivera.app.ui.reseller

import ir.brivera.app.core.network.ApiError

/** A panel screen's state: loaded data, loading/refreshing/busy flags and the last error. */
data class LoadState<T>(
    val data: T? = null,
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val busy: Boolean = false,
    val error: ApiError? = null,
)
