/*
 * Decodes a wallet balance entry that has Wallet's id, name and balance fields plus an
 * employee_balance amount, each defaulting to 0 or null when absent.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletBalance(
    @SerialName("wallet_id")
    @Serializable(with = FlexLongSerializer::class)
    val id: Long = 0,
    @Serializable(with = FlexStringSerializer::class)
    val name: String? = null,
    @Serializable(with = FlexLongSerializer::class)
    val balance: Long = 0,
    @SerialName("employee_balance")
    @Serializable(with = FlexLongSerializer::class)
    val employeeBalance: Long = 0,
) {
    /**
     * Uses Wallet.defaultName, so both models give the same label for the same id.
     */
    val displayName: String get() = name?.takeIf { it.isNotBlank() } ?: Wallet.defaultName(id)
}
