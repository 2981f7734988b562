/*
 * Declares a serializable data object with no arguments, encoding identically each time.
 */
package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data object CompanyOrdersRoute
