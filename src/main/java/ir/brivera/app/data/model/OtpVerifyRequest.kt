/*
 * Serializable verification body pairing the entered code with the token, which is written as
 * user_id.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OtpVerifyRequest(
	@SerialName("user_id")
	val temporaryToken: String,
	val code: String
)
