/*
 * Serializable record of four Long totals, each decoded through FlexLongSerializer.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import kotlinx.serialization.Serializable

/**
 * Missing fields default to 0, so a partial payload still decodes.
 */
@Serializable
data class CampaignTotals(
    @Serializable(with = FlexLongSerializer::class) val orders: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val original: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val customer: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val share: Long = 0,
)
