/*
 * Holds one page of contracts plus paging metadata; missing fields default to an empty list and a
 * default PageMeta.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ContractsPage(
    val data: List<Contract> = emptyList(),
    val meta: PageMeta = PageMeta(),
)
