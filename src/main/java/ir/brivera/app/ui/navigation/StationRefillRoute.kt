package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** Station refill screen. */
@Serializable
data class StationRefillRoute(val id: Long, val name: String? = null)
