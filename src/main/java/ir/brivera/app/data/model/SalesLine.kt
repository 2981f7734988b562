package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.Serializable

// One named row of sales figures: order count and amount.
@Serializable
data class SalesLine(
    @Serializable(with = FlexStringSerializer::class) val name: String? = null,
    @Serializable(with = FlexLongSerializer::class) val orders: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val amount: Long = 0,
)
