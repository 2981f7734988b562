/*
 * Holds a user profile decoded with kotlinx.serialization, where scalar fields go through the Flex
 * serializers and every field has a default, so absent keys still decode. Getters recompute
 * derived display and permission values on each access.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    @Serializable(FlexLongSerializer::class) val id: Long = 0,
    @Serializable(FlexStringSerializer::class) val name: String? = null,
    @Serializable(FlexStringSerializer::class) val email: String? = null,
    @Serializable(FlexStringSerializer::class) val mobile: String? = null,
    @Serializable(FlexLongSerializer::class) val gender: Long = 0,
    @Serializable(FlexStringSerializer::class) @SerialName("avatar_url") val avatarUrl: String? = null,
    val wallets: List<Wallet> = emptyList(),
    @Serializable(FlexLongSerializer::class) val credit: Long = 0,
    @Serializable(FlexLongSerializer::class) @SerialName("credit_company") val creditCompany: Long = 0,
    val company: CompanyRef? = null,
    @Serializable(FlexBooleanSerializer::class) @SerialName("is_company") val isCompany: Boolean = false,
    @Serializable(FlexLongSerializer::class) @SerialName("company_id") val companyId: Long = 0,
    @Serializable(FlexBooleanSerializer::class) @SerialName("is_reseller") val isReseller: Boolean = false,
) {
    // Wallets missing from SPEND_PRIORITY are placed last.
    val walletsInOrder: List<Wallet> get() = wallets.sortedBy {
      // sortedBy is stable, so unlisted wallets, all sharing Int.MAX_VALUE, keep their received
      // order.
      val i = Wallet.SPEND_PRIORITY.indexOf(it.id); if (i < 0) Int.MAX_VALUE else i
    }
    /**
     * Without a DEBIT wallet the credit field is returned, so an empty wallets list yields credit.
     */
    val personalBalance: Long get() = wallets.firstOrNull { it.id == Wallet.DEBIT }?.balance ?: credit
    /**
     * A blank name gives null, as does a trimmed name equal to mobile, such as " 0912 " with
     * mobile "0912".
     */
    val displayName: String? get() = name?.trim()?.let { if (it.isNotBlank() && it != mobile) it else null }
    /**
     * The default companyId of 0 keeps the panel closed even when isCompany is true.
     */
    val canOpenCompanyPanel: Boolean get() = isCompany && companyId > 0
    val canOpenResellerPanel: Boolean get() = isReseller
}
