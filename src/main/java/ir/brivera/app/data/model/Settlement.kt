package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One monthly settlement. Every field has a default, so a missing key decodes as 0 or null.
 */
@Serializable
data class Settlement(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @Serializable(with = FlexStringSerializer::class) val month: String? = null,
    @SerialName("month_label") @Serializable(with = FlexStringSerializer::class) val monthLabel: String? = null,
    @Serializable(with = FlexLongSerializer::class) val amount: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val orders: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val stations: Long = 0,
    @SerialName("approved_at") @Serializable(with = FlexStringSerializer::class) val approvedAt: String? = null,
    @SerialName("payment_status") @Serializable(with = FlexStringSerializer::class) val paymentStatus: String? = null,
)
