package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** Refunds list destination. */
@Serializable
data object RefundsRoute
