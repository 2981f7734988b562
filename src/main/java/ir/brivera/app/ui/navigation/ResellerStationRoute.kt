package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/**
 * Only id is required; screens must cope with name being null.
 */
@Serializable
data class ResellerStationRoute(
    val id: Long,
    /** Station display name. Optional. */
    val name: String? = null
)
