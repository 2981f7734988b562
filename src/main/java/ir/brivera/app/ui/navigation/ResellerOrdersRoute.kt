package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so the route can be built with no arguments.
 */
@Serializable
data class ResellerOrdersRoute(
    /** Station id to scope the orders list. 0 when not set. */
    val stationId: Long = 0L,
    /** Station display name. */
    val stationName: String? = null
)
