/*
 * Defines the wallet's tabs, each carrying the string resource shown as its label.
 */
package ir.brivera.app.ui.wallet

import androidx.annotation.StringRes
import ir.brivera.app.R

/** The wallet's two top-level tabs. */
internal enum class WalletTab(@StringRes val label: Int) {
    Charges(R.string.wallet_tab_charges),
    TopUps(R.string.wallet_tab_transactions),
}
