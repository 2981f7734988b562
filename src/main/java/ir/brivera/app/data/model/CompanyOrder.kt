package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** یک سفارش شرکت. */
@Serializable
data class CompanyOrder(
    @Serializable(FlexLongSerializer::class) val id: Long = 0,
    @SerialName("price_total") @Serializable(FlexLongSerializer::class) val priceTotal: Long = 0,
    @SerialName("created_at") @Serializable(FlexStringSerializer::class) val createdAt: String? = null,
    @Serializable(FlexStringSerializer::class) val item: String? = null,
    @Serializable(FlexStringSerializer::class) val user: String? = null,
    @Serializable(FlexStringSerializer::class) val station: String? = null,
    @Serializable(FlexStringSerializer::class) val gateway: String? = null,
    @SerialName("card_number") @Serializable(FlexStringSerializer::class) val cardNumber: String? = null,
    @SerialName("wallet_id") @Serializable(FlexLongSerializer::class) val walletId: Long = 0,
)
