package ir.brivera.app.domain

/**
 * One wallet the order flow can charge, with the [price] it has to cover.
 */
data class WalletChoice(
    val id: Long,
    val name: String,
    val balance: Long,
    /** Usable on the order's shop. */
    val usableHere: Boolean,
    val price: Long,
) {
    /** Enough balance to cover [price]. */
    val enough: Boolean get() = balance >= price

    /** Usable here and with enough balance. */
    val selectable: Boolean get() = usableHere && enough
}
