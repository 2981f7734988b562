/*
 * Serializable request body describing a discount campaign, with a percent, the station ids it
 * covers and its start and end times.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Start and end times stay plain strings with no parsing here, and description may be omitted
 * because it defaults to null.
 */
@Serializable
data class NewCampaignRequest(
    @SerialName("station_ids") val stationIds: List<Long>,
    val percent: Int,
    @SerialName("starts_at") val startsAt: String,
    @SerialName("ends_at") val endsAt: String,
    val description: String? = null,
)
