/*
 * Serializable request body for resending a code; its token is written under the JSON key user_id.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OtpResendRequest(
	@SerialName("user_id")
	val temporaryToken: String
)
