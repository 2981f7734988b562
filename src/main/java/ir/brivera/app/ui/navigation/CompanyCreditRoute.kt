/*
 * Declares a fieldless serializable data object usable as one constant, shared value.
 */
package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data object CompanyCreditRoute
