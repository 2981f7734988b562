/*
 * Decodes one priced row with a quantity, a fee and discount, VAT and final amounts through
 * kotlinx.serialization, sending every field through the Flex serializers.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to 0, or to null for description, and
 * does not fail. No amount is computed here, so finalPrice holds whatever value was decoded.
 */
@Serializable
data class InvoiceRow(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @Serializable(with = FlexStringSerializer::class) val description: String? = null,
    @Serializable(with = FlexLongSerializer::class) val fee: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val qty: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val price: Long = 0,
    @Serializable(with = FlexLongSerializer::class) @SerialName("discount_price") val discountPrice: Long = 0,
    @Serializable(with = FlexLongSerializer::class) @SerialName("vat_price") val vatPrice: Long = 0,
    @Serializable(with = FlexLongSerializer::class) @SerialName("final_price") val finalPrice: Long = 0,
)
