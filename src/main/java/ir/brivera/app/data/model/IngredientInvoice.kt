/*
 * Holds one ingredient invoice as decoded by kotlinx.serialization, with its price breakdown,
 * status text, payment flags and delivery details. Each property names a custom serializer from
 * the network package, and snake_case JSON keys are mapped to camelCase properties through
 * SerialName.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the JSON yields 0, false or null instead of
 * failing decoding. No relation between the price fields is enforced: finalPrice is taken as sent,
 * not computed from totalPrice, discountPrice, vatPrice and deliveryPrice.
 */
@Serializable
data class IngredientInvoice(
    @Serializable(with = FlexLongSerializer::class)
    val id: Long = 0,
    @SerialName("created_at")
    @Serializable(with = FlexStringSerializer::class)
    val createdAt: String? = null,
    @SerialName("total_price")
    @Serializable(with = FlexLongSerializer::class)
    val totalPrice: Long = 0,
    @SerialName("discount_price")
    @Serializable(with = FlexLongSerializer::class)
    val discountPrice: Long = 0,
    @SerialName("vat_price")
    @Serializable(with = FlexLongSerializer::class)
    val vatPrice: Long = 0,
    @SerialName("delivery_price")
    @Serializable(with = FlexLongSerializer::class)
    val deliveryPrice: Long = 0,
    @SerialName("final_price")
    @Serializable(with = FlexLongSerializer::class)
    val finalPrice: Long = 0,
    @Serializable(with = FlexStringSerializer::class)
    val status: String? = null,
    @Serializable(with = FlexBooleanSerializer::class)
    val paid: Boolean = false,
    @Serializable(with = FlexBooleanSerializer::class)
    val payable: Boolean = false,
    @SerialName("delivery_type")
    @Serializable(with = FlexStringSerializer::class)
    val deliveryType: String? = null,
    @SerialName("delivery_at")
    @Serializable(with = FlexStringSerializer::class)
    val deliveryAt: String? = null,
    @Serializable(with = FlexStringSerializer::class)
    val refusal: String? = null,
    @Serializable(with = FlexStringSerializer::class)
    val deadline: String? = null,
)
