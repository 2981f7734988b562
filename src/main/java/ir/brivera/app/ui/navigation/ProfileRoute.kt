package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** Profile destination. */
@Serializable
data object ProfileRoute
