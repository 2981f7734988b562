/*
 * Holds one employee record decoded with kotlinx.serialization, where absent fields take their
 * defaults and the id and text fields are read through the Flex serializers.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * displayName trims name but compares it with the untrimmed mobile, so name " 123 " with mobile
 * "123" yields null, while a blank name also yields null.
 */
@Serializable
data class Employee(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,

    // name/mobile/created_at ممکنه null باشند.
    @Serializable(with = FlexStringSerializer::class) val name: String? = null,
    @Serializable(with = FlexStringSerializer::class) val mobile: String? = null,

    // snake_case
    @SerialName("created_at") @Serializable(with = FlexStringSerializer::class) val createdAt: String? = null,

    // RFIDها
    val rfids: List<String> = emptyList(),

    // اختیاری
    val balances: List<WalletBalance> = emptyList(),
) {
    /** نام نمایشی: `name` اگر متمایز از شماره باشد؛ وگرنه null. */
    val displayName: String?
        get() = name?.trim()?.takeIf { it.isNotBlank() && it != mobile }
}
