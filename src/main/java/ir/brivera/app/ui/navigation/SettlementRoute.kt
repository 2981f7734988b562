package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** Settlement detail. */
@Serializable
data class SettlementRoute(val id: Long, val label: String? = null)
