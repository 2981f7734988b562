package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** Refund detail destination, keyed by the refund `id`. */
@Serializable
data class RefundRoute(val id: Long)
