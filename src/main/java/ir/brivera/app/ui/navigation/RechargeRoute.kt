package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** Recharge destination. */
@Serializable
data object RechargeRoute
