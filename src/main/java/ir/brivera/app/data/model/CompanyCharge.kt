package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Company charge transaction. */
@Serializable
data class CompanyCharge(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0L,
    @Serializable(with = FlexStringSerializer::class) val type: String? = null,
    @Serializable(with = FlexStringSerializer::class) val description: String? = null,
    @Serializable(with = FlexLongSerializer::class) val price: Long = 0L,
    @SerialName("balance_after") @Serializable(with = FlexLongSerializer::class) val balanceAfter: Long = 0L,
    @SerialName("created_at") @Serializable(with = FlexStringSerializer::class) val createdAt: String? = null,
    @SerialName("card_number") @Serializable(with = FlexStringSerializer::class) val cardNumber: String? = null,
    @Serializable(with = FlexStringSerializer::class) val reference: String? = null
)
