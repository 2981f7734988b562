/*
 * Declares an argument-free serializable data object acting as one shared constant value.
 */
package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data object CompanyWebRoute
