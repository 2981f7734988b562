package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.Serializable

/** One of the storefront's shipping options. */
@Serializable
data class DeliveryType(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0L,
    @Serializable(with = FlexStringSerializer::class) val name: String? = null,
    @Serializable(with = FlexLongSerializer::class) val price: Long = 0L,
)
