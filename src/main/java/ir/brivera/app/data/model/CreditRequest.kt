package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A credit request. */
@Serializable
data class CreditRequest(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val amount: Long = 0,
    @Serializable(with = FlexStringSerializer::class) val description: String? = null,
    @SerialName("created_at") @Serializable(with = FlexStringSerializer::class) val createdAt: String? = null,
    @Serializable(with = FlexStringSerializer::class) val user: String? = null,
    @Serializable(with = FlexStringSerializer::class) val status: String? = null,
    @SerialName("status_label") @Serializable(with = FlexStringSerializer::class) val statusLabel: String? = null,
    @SerialName("decided_at") @Serializable(with = FlexStringSerializer::class) val decidedAt: String? = null,
    @SerialName("decision_note") @Serializable(with = FlexStringSerializer::class) val decisionNote: String? = null,
)
