package ir.brivera.app.ui.company

import ir.brivera.app.core.network.ApiError
import ir.brivera.app.data.model.WalletBalance
import kotlin.text.toLongOrNull

/**
 * State of a wallet charge: the wallets to choose from, the chosen one,
 * the direction and the entered amount.
 */
data class ChargeState(
    val title: String? = null,
    val headcount: Long = 0,
    val wallets: List<WalletBalance> = emptyList(),
    val companyWalletId: Long = 0,
    val walletId: Long = 0,
    val direction: ChargeDirection = ChargeDirection.Give,
    val amount: String = "",
    val loading: Boolean = true,
    val error: ApiError? = null,
    val submitting: Boolean = false,
    val confirming: Boolean = false,
) {
    /**
     * Null when no loaded wallet has walletId, which blocks canSubmit.
     */
    val wallet: WalletBalance? get() = wallets.find { it.id == walletId }

    /** The entered amount, or 0 when it is not a number. */
    val amountValue: Long get() = amount.toLongOrNull() ?: 0

    /**
     * For example, "250" with Take gives -250; text that is not a number or does not fit a Long
     * gives 0.
     */
    val signedAmount: Long get() = if (direction == ChargeDirection.Give) amountValue else -amountValue

    /** Loaded, not submitting, a wallet chosen and a positive amount. */
    val canSubmit get() = !loading && !submitting && wallet != null && amountValue > 0
}
