package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** Reseller stations screen. */
@Serializable
data object ResellerStationsRoute
