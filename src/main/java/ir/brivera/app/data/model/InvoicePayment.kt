/*
 * Serializable payment record where both fields decode through FlexStringSerializer and fall back
 * to null when absent.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The paid time maps to the key paid_at, while reference keeps its property name.
 */
@Serializable
data class InvoicePayment(
    @SerialName("paid_at")    @Serializable(FlexStringSerializer::class) val paidAt: String? = null,
    @Serializable(FlexStringSerializer::class) val reference: String? = null,
)
