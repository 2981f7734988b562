/*
 * Describes one order row within a settlement, with every field decoded through a custom
 * serializer; a missing key falls back to 0 for numbers or null for text.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettlementOrder(
    @Serializable(with = FlexLongSerializer::class)
    val id: Long = 0,
    @SerialName("created_at")
    @Serializable(with = FlexStringSerializer::class)
    val createdAt: String? = null,
    @Serializable(with = FlexStringSerializer::class)
    val station: String? = null,
    @Serializable(with = FlexStringSerializer::class)
    val item: String? = null,
    @Serializable(with = FlexLongSerializer::class)
    val amount: Long = 0
)
