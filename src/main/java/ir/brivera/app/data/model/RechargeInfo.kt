/*
 * Serializable wallet, optional subscription and package list; the defaults fill in any field
 * missing from decoded input.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RechargeInfo(
    val wallet: CompanyWallet = CompanyWallet(),
    val subscription: Subscription? = null,
    val packages: List<CompanyPackage> = emptyList()
)
