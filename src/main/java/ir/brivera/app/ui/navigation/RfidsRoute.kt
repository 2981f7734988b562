package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** RFID cards screen. */
@Serializable
data object RfidsRoute
