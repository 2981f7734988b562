/*
 * Immutable home screen state whose defaults describe nothing loaded yet; ordersLoaded false keeps
 * the default empty order list distinguishable from a loaded empty one.
 */
package ir.brivera.app.ui.home

import ir.brivera.app.core.network.ApiError
import ir.brivera.app.data.model.Announcement
import ir.brivera.app.data.model.Order

data class HomeUiState(
    val refreshing: Boolean = false,
    val announcements: List<Announcement> = emptyList(),
    val orders: List<Order> = emptyList(),
    val ordersLoaded: Boolean = false,
    val error: ApiError? = null,
)
