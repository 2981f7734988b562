/*
 * Serializable navigation route with no arguments; as a data object, it has a single instance.
 */
package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ResellerPanelRoute
