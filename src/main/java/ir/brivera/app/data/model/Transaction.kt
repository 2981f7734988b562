/*
 * Serializable transaction record whose snake_case JSON keys map to camelCase properties through
 * SerialName, with scalar fields decoded by the Flex serializers.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to defaults: zero for id, amount and walletId, and null for the text fields
 * and for chargePackage.
 */
@Serializable
data class Transaction(
    @Serializable(FlexLongSerializer::class) val id: Long = 0,
    @Serializable(FlexLongSerializer::class) val amount: Long = 0,
    @Serializable(FlexStringSerializer::class) val reference: String? = null,
    @SerialName("card_number") @Serializable(FlexStringSerializer::class) val cardNumber: String? = null,
    @Serializable(FlexStringSerializer::class) val description: String? = null,
    @SerialName("wallet_id") @Serializable(FlexLongSerializer::class) val walletId: Long = 0,
    @SerialName("created_at") @Serializable(FlexStringSerializer::class) val createdAt: String? = null,
    @SerialName("package") val chargePackage: ChargePackage? = null,
)
