package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** Settings screen. */
@Serializable
data object SettingsRoute
