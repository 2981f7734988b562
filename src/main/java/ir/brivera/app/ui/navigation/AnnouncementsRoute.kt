/*
 * Declares a serializable singleton with no fields, so it always encodes the same way.
 */
package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data object AnnouncementsRoute
