/*
 * Declares a serializable singleton carrying no data, so its encoded form never varies.
 */
package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data object CardsRoute
