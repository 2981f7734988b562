package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** Scan screen. */
@Serializable
data object ScanRoute
