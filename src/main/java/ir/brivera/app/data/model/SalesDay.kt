package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.Serializable

// Per-day sales breakdown.
@Serializable
data class SalesDay(
    @Serializable(with = FlexStringSerializer::class) val date: String? = null,
    @Serializable(with = FlexLongSerializer::class) val orders: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val total: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val cash: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val credit: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val average: Long = 0,
)
