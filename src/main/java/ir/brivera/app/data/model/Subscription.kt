/*
 * Serializable subscription record read from snake_case keys such as started_at and invoice_id,
 * with each field decoded through FlexLongSerializer or FlexStringSerializer.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a key missing from the input leaves 0 in the Long fields and null
 * in the String fields instead of failing decoding.
 */
@Serializable
data class Subscription(
    @Serializable(with = FlexLongSerializer::class)
    val id: Long = 0,
    @Serializable(with = FlexLongSerializer::class)
    val amount: Long = 0,
    @SerialName("started_at")
    @Serializable(with = FlexStringSerializer::class)
    val startedAt: String? = null,
    @SerialName("expires_at")
    @Serializable(with = FlexStringSerializer::class)
    val expiresAt: String? = null,
    @SerialName("remaining_label")
    @Serializable(with = FlexStringSerializer::class)
    val remainingLabel: String? = null,
    @SerialName("expires_label")
    @Serializable(with = FlexStringSerializer::class)
    val expiresLabel: String? = null,
    @SerialName("invoice_id")
    @Serializable(with = FlexLongSerializer::class)
    val invoiceId: Long = 0
)
