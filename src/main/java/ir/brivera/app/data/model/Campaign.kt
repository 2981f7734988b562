/*
 * Holds one campaign as decoded from JSON by kotlinx.serialization, with each snake_case key
 * mapped to a camelCase property through SerialName. Every property goes through one of the Flex
 * serializers and has a default, so a key missing from the payload leaves 0, false or null in
 * place rather than failing the decode. All timestamps stay as raw strings; nothing here parses or
 * orders them.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A single campaign. `status` is one of `pending`, `approved`, `rejected`,
 * `cancelled`, `stopped`, or null if the server didn't send one.
 */
@Serializable
data class Campaign(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val percent: Long = 0,
    @SerialName("starts_at")
    @Serializable(with = FlexStringSerializer::class)
    val startsAt: String? = null,
    @SerialName("ends_at")
    @Serializable(with = FlexStringSerializer::class)
    val endsAt: String? = null,
    @Serializable(with = FlexStringSerializer::class) val status: String? = null,
    @SerialName("status_label")
    @Serializable(with = FlexStringSerializer::class)
    val statusLabel: String? = null,
    @SerialName("is_pending")
    @Serializable(with = FlexBooleanSerializer::class)
    val isPending: Boolean = false,
    @SerialName("can_close")
    @Serializable(with = FlexBooleanSerializer::class)
    val canClose: Boolean = false,
    @SerialName("stations_count")
    @Serializable(with = FlexLongSerializer::class)
    val stationsCount: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val orders: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val share: Long = 0,
    @SerialName("invoice_id")
    @Serializable(with = FlexLongSerializer::class)
    val invoiceId: Long = 0,
    @SerialName("invoiced_at")
    @Serializable(with = FlexStringSerializer::class)
    val invoicedAt: String? = null,
    @SerialName("invoice_due_at")
    @Serializable(with = FlexStringSerializer::class)
    val invoiceDueAt: String? = null,
    @Serializable(with = FlexStringSerializer::class) val description: String? = null,
    @SerialName("created_at")
    @Serializable(with = FlexStringSerializer::class)
    val createdAt: String? = null,
    @SerialName("decided_at")
    @Serializable(with = FlexStringSerializer::class)
    val decidedAt: String? = null,
    @SerialName("decision_note")
    @Serializable(with = FlexStringSerializer::class)
    val decisionNote: String? = null,
    @SerialName("stopped_at")
    @Serializable(with = FlexStringSerializer::class)
    val stoppedAt: String? = null,
    @SerialName("stop_reason")
    @Serializable(with = FlexStringSerializer::class)
    val stopReason: String? = null,
) {
    // These constants are the known status values. Matching against `status` is an exact,
    // case-sensitive string comparison, and a null `status` matches none of them. `isPending` and
    // `canClose` are separate server-sent flags that this class never derives from `status`, so
    // `status == PENDING` and `isPending` can disagree. Code that checks one should not assume the
    // other matches.
    companion object {
        const val PENDING = "pending"
        const val APPROVED = "approved"
        const val REJECTED = "rejected"
        const val CANCELLED = "cancelled"
        const val STOPPED = "stopped"
    }
}
