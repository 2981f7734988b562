package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** Sign-in screen. */
@Serializable
data object SignInRoute
