package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** Invoices list destination. */
@Serializable
data object InvoicesRoute
