package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** شارژ جمعی کارمندان. */
@Serializable data class GroupChargeRoute(val walletId: Long = 0)
