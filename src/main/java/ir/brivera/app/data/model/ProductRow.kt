/*
 * Holds one product row decoded with kotlinx.serialization: JSON keys such as cell_number,
 * current_capacity and full_capacity map to cell, stock and capacity, and every field is read
 * through one of the custom Flex serializers.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key absent from the JSON keeps its default, so a row with no is_active decodes as inactive and
 * a missing item stays null.
 */
@Serializable
data class ProductRow(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @SerialName("cell_number") @Serializable(with = FlexLongSerializer::class) val cell: Long = 0,
    @Serializable(with = FlexStringSerializer::class) val item: String? = null,
    @SerialName("sell_price") @Serializable(with = FlexLongSerializer::class) val sellPrice: Long = 0,
    @SerialName("current_capacity") @Serializable(with = FlexLongSerializer::class) val stock: Long = 0,
    @SerialName("full_capacity") @Serializable(with = FlexLongSerializer::class) val capacity: Long = 0,
    @SerialName("is_active") @Serializable(with = FlexBooleanSerializer::class) val isActive: Boolean = false
)
