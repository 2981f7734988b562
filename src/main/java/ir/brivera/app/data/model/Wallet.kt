/*
 * Models a wallet decoded from JSON: the id and balance go through lenient long serializers, the
 * name through a lenient string serializer, and absent fields fall back to 0 or null. The
 * companion maps known wallet ids to fixed labels and sets the order in which wallets are spent.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Wallet(
    @SerialName("wallet_id")
    @Serializable(with = FlexLongSerializer::class)
    val id: Long = 0,
    @Serializable(with = FlexStringSerializer::class)
    val name: String? = null,
    @Serializable(with = FlexLongSerializer::class)
    val balance: Long = 0,
) {
    /**
     * A null or blank name (for example "  ") counts as missing, so the label comes from the
     * wallet id instead.
     */
    val displayName: String get() = name?.takeIf { it.isNotBlank() } ?: defaultName(id)

    companion object {
        const val DEBIT = 1L
        const val RECEIVABLE = 2L  // company credit
        const val MARKETING = 3L   // gift credit
        const val HR = 4L          // staff credit
        const val COMPANY_DEBIT = 5L // term company wallet
        const val COMPANY_DEBIT_USAGE = 6L // company wallet
        /** Order in which wallets are spent. */
        val SPEND_PRIORITY = listOf(DEBIT, COMPANY_DEBIT, COMPANY_DEBIT_USAGE, RECEIVABLE, MARKETING, HR)

        // Unknown ids still get text: the fallback label ends with the numeric id, so id 9 ends in
        // 9.
        fun defaultName(id: Long): String = when (id) {
            DEBIT -> "کیف پول"
            RECEIVABLE -> "اعتبار سازمانی"
            MARKETING -> "اعتبار هدیه"
            HR -> "اعتبار کارکنان نمونه"
            COMPANY_DEBIT -> "کیف پول سازمانی مدت\u200cدار"
            COMPANY_DEBIT_USAGE -> "کیف پول سازمانی"
            else -> "کیف پول $id"
        }
    }
}
