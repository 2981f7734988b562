package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** مادهٔ قابل‌سفارش، با قیمت فعلی و وضعیت VAT. */
@Serializable
data class OrderableItem(
    @Serializable(FlexLongSerializer::class) @SerialName("ingredient_id") val ingredientId: Long = 0,
    @Serializable(FlexStringSerializer::class) @SerialName("name") val name: String? = null,
    @Serializable(FlexLongSerializer::class) @SerialName("pack_size") val packSize: Long = 1,
    @Serializable(FlexLongSerializer::class) @SerialName("list_price") val listPrice: Long = 0,
    @Serializable(FlexLongSerializer::class) @SerialName("price") val price: Long = 0,
    @Serializable(FlexBooleanSerializer::class) @SerialName("taxable") val taxable: Boolean = false,
    @SerialName("vat_rate") val vatRate: Double = 0.0,
)
