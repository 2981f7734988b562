package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** Settlements screen. */
@Serializable
data object SettlementsRoute
