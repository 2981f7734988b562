/*
 * Declares a serializable singleton holding no state, so encoding it needs no input.
 */
package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data object CompanyWalletRoute
