package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import kotlinx.serialization.Serializable

/**
 * Result of starting a payment gateway transaction: the payment link and the
 * transaction id.
 */
@Serializable
data class IpgStart(
    val paymentLink: String,
    @Serializable(with = FlexLongSerializer::class)
    val transaction: Long = 0L,
)
