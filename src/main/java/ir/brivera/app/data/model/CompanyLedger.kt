/*
 * Serializable wallet, charge list and page metadata; absent fields fall back to defaults.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CompanyLedger(
    val wallet: CompanyWallet = CompanyWallet(),
    val data: List<CompanyCharge> = emptyList(),
    val meta: PageMeta = PageMeta()
)
