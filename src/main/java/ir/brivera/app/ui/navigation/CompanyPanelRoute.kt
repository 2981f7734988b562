/*
 * Declares a serializable singleton with no fields; its toString is just its name.
 */
package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data object CompanyPanelRoute
