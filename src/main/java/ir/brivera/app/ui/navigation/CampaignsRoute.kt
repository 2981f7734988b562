/*
 * Declares an argument-free serializable singleton; data object supplies equals, hashCode and
 * toString.
 */
package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data object CampaignsRoute
