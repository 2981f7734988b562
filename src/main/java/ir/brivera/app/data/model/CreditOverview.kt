/*
 * Holds one decoded credit response: balance figures, a pending flag, allowed amount bounds,
 * periods, and a page of requests with its paging metadata; any field absent from the JSON falls
 * back to the default shown.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no min_amount or max_amount keys, callers get the bounds 1,000 to 9,999,999,999 rather than
 * zero.
 */
@Serializable
data class CreditOverview(
    @Serializable(with = FlexLongSerializer::class) val balance: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val held: Long = 0,
    @Serializable(with = FlexBooleanSerializer::class) val pending: Boolean = false,
    @SerialName("min_amount") @Serializable(with = FlexLongSerializer::class) val minAmount: Long = 1_000,
    @SerialName("max_amount") @Serializable(with = FlexLongSerializer::class) val maxAmount: Long = 9_999_999_999L,
    val periods: List<CreditPeriod> = emptyList(),
    val data: List<CreditRequest> = emptyList(),
    val meta: PageMeta = PageMeta(),
)
