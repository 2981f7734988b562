/*
 * Declares a fieldless serializable data object; any two references compare equal.
 */
package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data object CompanyRechargeRoute
