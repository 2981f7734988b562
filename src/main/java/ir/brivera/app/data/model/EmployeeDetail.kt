/*
 * Bundles an employee, company wallet id and wallet balances into one serializable value.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing fields decode to defaults: an empty Employee, a zero wallet id and no wallets.
 */
@Serializable
data class EmployeeDetail(
    val employee: Employee = Employee(),
    @Serializable(with = FlexLongSerializer::class)
    @SerialName("company_wallet_id") val companyWalletId: Long = 0,
    val wallets: List<WalletBalance> = emptyList(),
)
