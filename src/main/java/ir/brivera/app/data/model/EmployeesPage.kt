package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Paginated employee list plus wallet balances and the company wallet id.
 */
@Serializable
data class EmployeesPage(
    val data: List<Employee> = emptyList(),
    val meta: PageMeta = PageMeta(),
    val wallets: List<WalletBalance> = emptyList(),
    @SerialName("company_wallet_id") @Serializable(with = FlexLongSerializer::class) val companyWalletId: Long = 0,
    @Serializable(with = FlexStringSerializer::class) val keyword: String? = null,
)
