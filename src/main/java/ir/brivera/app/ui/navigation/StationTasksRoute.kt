/*
 * Declares a serializable singleton navigation route object that carries no arguments.
 */
package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data object StationTasksRoute
