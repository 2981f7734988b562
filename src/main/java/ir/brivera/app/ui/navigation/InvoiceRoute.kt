package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** Invoice detail destination, keyed by the invoice `id`. */
@Serializable
data class InvoiceRoute(val id: Long)
