package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** Reseller companies destination. */
@Serializable
data object ResellerCompaniesRoute
