/*
 * Serializable payload with one required string field, to, which has no default.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SsoRequest(val to: String)
