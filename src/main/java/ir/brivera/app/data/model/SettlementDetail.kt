/*
 * Pairs a settlement with one page of its orders and the paging metadata, each of which takes its
 * default when its key is missing.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SettlementDetail(
    val settlement: Settlement = Settlement(),
    val data: List<SettlementOrder> = emptyList(),
    val meta: PageMeta = PageMeta()
)
