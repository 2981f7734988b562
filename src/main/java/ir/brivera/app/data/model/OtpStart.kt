/*
 * Serializable token holder; unlike the request classes, its JSON key is the property name
 * temporaryToken.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OtpStart(
	val temporaryToken: String
)
