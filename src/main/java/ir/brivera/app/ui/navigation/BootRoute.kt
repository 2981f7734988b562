/*
 * Declares a serializable singleton; with no fields, all references are one equal object.
 */
package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data object BootRoute
