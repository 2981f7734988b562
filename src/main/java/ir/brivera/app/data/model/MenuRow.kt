/*
 * Serializable menu row record whose every field is decoded through a custom serializer from the
 * core network package.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys take the defaults, so a row without is_active decodes as inactive, and one
 * without id or sell_price gets 0.
 */
@Serializable
data class MenuRow(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @Serializable(with = FlexStringSerializer::class) val item: String? = null,
    @Serializable(with = FlexLongSerializer::class) @SerialName("sell_price") val sellPrice: Long = 0,
    @Serializable(with = FlexBooleanSerializer::class) @SerialName("is_active") val isActive: Boolean = false,
)
