/*
 * Argument-free serializable route; the data object gives it a single instance and readable
 * toString.
 */
package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ResellerSalesRoute
