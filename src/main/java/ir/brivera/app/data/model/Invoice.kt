/*
 * Holds one invoice decoded with kotlinx.serialization, mapping snake_case JSON keys such as
 * total_price onto camelCase properties and routing every field through a custom serializer from
 * core.network. Because every property has a default, a JSON object lacking a key still decodes,
 * giving 0, false or null for that field.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Prices are stored as Long, so they never carry fractional parts. The two URL fields and
 * createdAt are nullable, so callers must handle absent values before using them.
 */
@Serializable
data class Invoice(
    @Serializable(FlexLongSerializer::class) val id: Long = 0,
    @SerialName("created_at") @Serializable(FlexStringSerializer::class) val createdAt: String? = null,
    @SerialName("total_price") @Serializable(FlexLongSerializer::class) val totalPrice: Long = 0,
    @SerialName("discount_price") @Serializable(FlexLongSerializer::class) val discountPrice: Long = 0,
    @SerialName("vat_price") @Serializable(FlexLongSerializer::class) val vatPrice: Long = 0,
    @SerialName("final_price") @Serializable(FlexLongSerializer::class) val finalPrice: Long = 0,
    @Serializable(FlexBooleanSerializer::class) val paid: Boolean = false,
    @SerialName("type_id") @Serializable(FlexLongSerializer::class) val typeId: Long = 0,
    @Serializable(FlexBooleanSerializer::class) val payable: Boolean = false,
    @SerialName("pay_url") @Serializable(FlexStringSerializer::class) val payUrl: String? = null,
    @SerialName("print_url") @Serializable(FlexStringSerializer::class) val printUrl: String? = null
)
