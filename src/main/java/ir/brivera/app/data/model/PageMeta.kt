/*
 * Holds the paging counters of a paged list response, each read through FlexLongSerializer into a
 * Long.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys take the defaults, which describe one page with no items: current and last page 1,
 * per_page and total 0.
 */
@Serializable
data class PageMeta(
    @SerialName("current_page") @Serializable(with = FlexLongSerializer::class) val currentPage: Long = 1L,
    @SerialName("last_page") @Serializable(with = FlexLongSerializer::class) val lastPage: Long = 1L,
    @SerialName("per_page") @Serializable(with = FlexLongSerializer::class) val perPage: Long = 0L,
    @Serializable(with = FlexLongSerializer::class) val total: Long = 0L,
)
