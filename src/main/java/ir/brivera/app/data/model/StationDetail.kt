/*
 * Bundles a station with an optional signal, menu rows and product rows; the defaults let absent
 * keys decode.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class StationDetail(
    val station: ResellerStation = ResellerStation(),
    val signal: StationSignal? = null,
    val menu: List<MenuRow> = emptyList(),
    val products: List<ProductRow> = emptyList(),
)
