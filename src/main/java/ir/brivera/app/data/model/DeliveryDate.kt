package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.Serializable

// ─── Delivery ──────────────────────────────────────────────────────────────

@Serializable
data class DeliveryDate(
    @Serializable(with = FlexStringSerializer::class) val date: String? = null,
    @Serializable(with = FlexStringSerializer::class) val text: String? = null,
)
