package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** Reseller announcements destination. */
@Serializable
data object ResellerAnnouncementsRoute
