package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * یک سفارش در سهم من از کمپین.
 */
@Serializable
data class CampaignOrder(
    @SerialName("order_id") @Serializable(with = FlexLongSerializer::class) val orderId: Long = 0,
    @SerialName("sold_at") @Serializable(with = FlexStringSerializer::class) val soldAt: String? = null,
    @Serializable(with = FlexStringSerializer::class) val station: String? = null,
    @Serializable(with = FlexStringSerializer::class) val drink: String? = null,
    @SerialName("price_original") @Serializable(with = FlexLongSerializer::class) val priceOriginal: Long = 0,
    @SerialName("price_customer") @Serializable(with = FlexLongSerializer::class) val priceCustomer: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val share: Long = 0,
    @Serializable(with = FlexBooleanSerializer::class) val billable: Boolean = true,
    @Serializable(with = FlexStringSerializer::class) val state: String? = null,
)
