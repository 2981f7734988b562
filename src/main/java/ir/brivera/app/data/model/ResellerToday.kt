package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import kotlinx.serialization.Serializable

// Today's reseller totals: order count, amount, and its cash and credit parts.
// All fields use the lenient Long serializer.
@Serializable
data class ResellerToday(
    @Serializable(with = FlexLongSerializer::class) val orders: Long = 0L,
    @Serializable(with = FlexLongSerializer::class) val amount: Long = 0L,
    @Serializable(with = FlexLongSerializer::class) val cash: Long = 0L,
    @Serializable(with = FlexLongSerializer::class) val credit: Long = 0L,
)
