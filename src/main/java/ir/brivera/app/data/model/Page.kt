package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

/**
 * Envelope for paged list responses: `{ "data": [...], "meta": {...} }`.
 */
@Serializable
data class Page<T>(
    val data: List<T> = emptyList(),
    val meta: PageMeta = PageMeta(),
)
