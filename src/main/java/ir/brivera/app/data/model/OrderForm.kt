package ir.brivera.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The whole order form in one object: delivery types, dates, cities, items
 * and existing debts. Every list defaults to empty when missing.
 */
@Serializable
data class OrderForm(
    @SerialName("delivery_types")
    val deliveryTypes: List<DeliveryType> = emptyList(),
    val dates: List<DeliveryDate> = emptyList(),
    val cities: List<City> = emptyList(),
    val items: List<OrderableItem> = emptyList(),
    val debts: List<ResellerDebt> = emptyList(),
)
