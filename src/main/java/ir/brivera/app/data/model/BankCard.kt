/*
 * Holds one bank card record decoded with kotlinx.serialization; every property has a default, so
 * keys absent from the payload still decode.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys card_number_masked and created_at map onto masked and createdAt, and id is read
 * through FlexLongSerializer.
 */
@Serializable
data class BankCard(
    @Serializable(FlexLongSerializer::class) val id: Long = 0,
    @SerialName("card_number_masked") @Serializable(FlexStringSerializer::class) val masked: String? = null,
    @SerialName("created_at") @Serializable(FlexStringSerializer::class) val createdAt: String? = null,
)
