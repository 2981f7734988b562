package ir.brivera.app.domain

import ir.brivera.app.data.model.Cheque
import ir.brivera.app.data.model.Profile
import ir.brivera.app.data.model.Wallet

/**
 * The wallet choices for one cheque together with the default-selected wallet.
 *
 * [options] is already sorted by [Wallet.SPEND_PRIORITY], so a picker rendered straight from
 * this list shows the highest-priority wallets first. [defaultId] is the server's
 * `default_wallet_id` when it is present, selectable and actually in the list; otherwise the
 * top (highest-priority) selectable option. It is `null` only when nothing is selectable.
 */
data class WalletChoices(
    val options: List<WalletChoice>,
    val defaultId: Long?,
) {
    /** True when at least one option can actually be paid from. */
    val anySelectable: Boolean get() = options.any { it.selectable }

    companion object {
        /**
         * Build the choices for a cheque. When the cheque's detail carries its own non-empty
         * `wallets` list, those are used; otherwise fall back to [profile]'s wallets flagged
         * selectable.
         */
        fun of(cheque: Cheque, profile: Profile?): WalletChoices {
            // Every choice carries the same cheque total as its due amount.
            val due = cheque.priceTotal
            // An empty wallets list counts as absent, so the profile's wallets are used instead.
            val chequeWallets = cheque.wallets?.takeIf { it.isNotEmpty() }
            val options = if (chequeWallets != null) {
                chequeWallets.map { w ->
                    WalletChoice(
                        id = w.id,
                        // The server may omit the name; fall back to the default name by id.
                        name = w.name?.takeIf(String::isNotBlank) ?: Wallet.defaultName(w.id),
                        balance = w.balance,
                        usableHere = w.usable,
                        price = due,
                    )
                }
            } else {
                // With a null profile the options are empty and defaultId comes out null; profile
                // wallets are always usable here.
                profile?.wallets.orEmpty().map { w ->
                    WalletChoice(w.id, w.displayName, w.balance, usableHere = true, price = due)
                }
            }.sortedBy { choice ->
                // Ids missing from the priority list sink to the bottom; the stable sort keeps
                // them in server order.
                Wallet.SPEND_PRIORITY.indexOf(choice.id).let { if (it < 0) Int.MAX_VALUE else it }
            }

            // A server default that is missing or not usable is ignored, so nothing unpayable is
            // preselected. Example: default 3 unusable, sorted options [5 usable, 3 unusable]
            // gives 5.
            val defaultId = cheque.defaultWalletId
                ?.takeIf { id -> options.any { it.id == id && it.selectable } }
                ?: options.firstOrNull { it.selectable }?.id
            return WalletChoices(options, defaultId)
        }
    }
}
