/*
 * Holds a payment result decoded from JSON with kotlinx.serialization, covering credit before and
 * after the payment, user, card, trace and wallet details. Each field goes through a Flex
 * serializer, and any key missing from the input falls back to the default of 0 or null.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayResult(
    @SerialName("before_credit") @Serializable(with = FlexLongSerializer::class) val beforeCredit: Long = 0L,
    @SerialName("current_credit") @Serializable(with = FlexLongSerializer::class) val currentCredit: Long = 0L,
    @Serializable(with = FlexStringSerializer::class) val name: String? = null,
    @SerialName("user_id") @Serializable(with = FlexLongSerializer::class) val userId: Long = 0L,
    @Serializable(with = FlexLongSerializer::class) val trace: Long = 0L,
    @Serializable(with = FlexStringSerializer::class) val card: String? = null,
    @Serializable(with = FlexLongSerializer::class) val amount: Long = 0L,
    @SerialName("wallet_id") @Serializable(with = FlexLongSerializer::class) val walletId: Long = 0L,
    @SerialName("wallet_name") @Serializable(with = FlexStringSerializer::class) val walletName: String? = null,
) {
    /**
     * Integer division by ten truncates, so an amount of 12345 gives 1234.
     */
    val amountToman: Long get() = amount / 10
}
