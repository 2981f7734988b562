package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

// ─── Credit ────────────────────────────────────────────────────────────────

/**
 * Request body with a credit [amount]. [description] is optional and is
 * left out of the encoded output when null.
 */
@Serializable
data class CreditRequestBody(
    val amount: Long,
    val description: String? = null,
)
