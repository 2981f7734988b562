/*
 * Serializable record with a Long id, optional name, orders and share, each decoded through a Flex
 * serializer.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.Serializable

/**
 * Absent fields decode to 0, or null for name.
 */
@Serializable
data class CampaignStation(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @Serializable(with = FlexStringSerializer::class) val name: String? = null,
    @Serializable(with = FlexLongSerializer::class) val orders: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val share: Long = 0,
)
