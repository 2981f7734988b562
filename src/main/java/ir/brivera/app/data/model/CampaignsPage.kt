/*
 * Holds one decoded page of campaigns with its paging metadata, station references and allowed
 * percent range.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent JSON keys still decode: empty lists, and percent bounds of
 * 1 and 99.
 */
@Serializable
data class CampaignsPage(
    val data: List<Campaign> = emptyList(),
    val meta: PageMeta = PageMeta(),
    val stations: List<StationRef> = emptyList(),
    @Serializable(with = FlexLongSerializer::class)
    @SerialName("min_percent")
    val minPercent: Long = 1,
    @Serializable(with = FlexLongSerializer::class)
    @SerialName("max_percent")
    val maxPercent: Long = 99,
)
