package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** Main destination. */
@Serializable
data object MainRoute
