/*
 * Decodes one charge record with kotlinx.serialization, mapping snake_case JSON keys onto Kotlin
 * properties and routing its number and text fields through custom serializers.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys without SerialName (id, price, description, type) match their property names; every field
 * has a default, so an absent key decodes to 0 or null, making a missing id indistinguishable from
 * 0.
 */
@Serializable
data class Charge(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @SerialName("users_charges_type_id")
    @Serializable(with = FlexLongSerializer::class) val typeId: Long = 0,
    @SerialName("transaction_id")
    @Serializable(with = FlexLongSerializer::class) val transactionId: Long = 0,
    @SerialName("wallet_id")
    @Serializable(with = FlexLongSerializer::class) val walletId: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val price: Long = 0,
    @SerialName("current_credit")
    @Serializable(with = FlexLongSerializer::class) val currentCredit: Long = 0,
    @Serializable(with = FlexStringSerializer::class) val description: String? = null,
    @SerialName("created_at")
    @Serializable(with = FlexStringSerializer::class) val createdAt: String? = null,
    val type: ChargeType? = null
)
