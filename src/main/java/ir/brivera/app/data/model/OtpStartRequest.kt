/*
 * Serializable request body carrying only a mobile number, under the JSON key mobile.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OtpStartRequest(val mobile: String)
