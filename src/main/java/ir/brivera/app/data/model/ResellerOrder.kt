package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** فاکتور یک تراکنش پرداختی */
@Serializable
data class ResellerOrder(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @Serializable(with = FlexStringSerializer::class) val serial: String? = null,
    @SerialName("created_at") @Serializable(with = FlexStringSerializer::class) val createdAt: String? = null,
    @Serializable(with = FlexStringSerializer::class) val station: String? = null,
    @Serializable(with = FlexStringSerializer::class) val item: String? = null,
    @Serializable(with = FlexStringSerializer::class) val user: String? = null,
    @Serializable(with = FlexStringSerializer::class) val gateway: String? = null,
    @SerialName("price_total") @Serializable(with = FlexLongSerializer::class) val priceTotal: Long = 0,
    @SerialName("price_payed") @Serializable(with = FlexLongSerializer::class) val pricePaid: Long = 0,
    @SerialName("is_credit")  @Serializable(with = FlexBooleanSerializer::class) val isCredit: Boolean = false,
    @SerialName("is_error")   @Serializable(with = FlexBooleanSerializer::class) val isError: Boolean = false,
    @SerialName("card_number")@Serializable(with = FlexStringSerializer::class) val cardNumber: String? = null,
    val items: List<String> = emptyList(),
)
