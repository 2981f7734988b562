/*
 * Holds one decoded company dashboard payload: the company reference, wallet, subscription,
 * several counters, the top item and the order list.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional. Missing keys
 * become null, zero, an empty wallet or an empty list instead of failing the decode.
 */
@Serializable
data class CompanyDashboard(
    val company: CompanyRef? = null,
    val wallet: CompanyWallet = CompanyWallet(),
    val subscription: Subscription? = null,
    @Serializable(FlexLongSerializer::class)
    val receivable: Long = 0L,
    @Serializable(FlexLongSerializer::class)
    val employees: Long = 0L,
    @Serializable(FlexLongSerializer::class)
    val stations: Long = 0L,
    @SerialName("today_count")
    @Serializable(FlexLongSerializer::class)
    val todayCount: Long = 0L,
    @SerialName("top_item")
    val topItem: TopItem? = null,
    val orders: List<CompanyOrder> = emptyList()
)
