package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.Serializable

// A reseller debt entry: a named amount that is either owed by the reseller
// (debtor) or owed to them. All fields go through the lenient serializers.
@Serializable
data class ResellerDebt(
    @Serializable(with = FlexStringSerializer::class) val name: String? = null,
    @Serializable(with = FlexLongSerializer::class) val price: Long = 0L,
    @Serializable(with = FlexBooleanSerializer::class) val debtor: Boolean = true,
) {
    // Signed amount: positive when debtor, negative otherwise.
    val signed get() = if (debtor) price else -price
}
