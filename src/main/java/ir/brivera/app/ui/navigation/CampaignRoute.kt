/*
 * Declares a serializable data class whose single Long id decides its encoding and equality.
 */
package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data class CampaignRoute(val id: Long)
