/*
 * Models a reseller dashboard payload for kotlinx.serialization; every field has a default, so
 * when a key is absent the property takes null, zero or an empty list or object.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reseller and stations decode through custom serializers, and stationSales reads the JSON key
 * station_sales.
 */
@Serializable
data class ResellerDashboard(
    @Serializable(FlexStringSerializer::class) val reseller: String? = null,
    @Serializable(FlexLongSerializer::class) val stations: Long = 0,
    val today: ResellerToday = ResellerToday(),
    val items: List<SalesLine> = emptyList(),
    @SerialName("station_sales") val stationSales: List<SalesLine> = emptyList(),
    val announcements: List<ResellerAnnouncement> = emptyList(),
)
