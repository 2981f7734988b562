/*
 * Serializable payload of a name, an email and an integer gender.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileUpdateRequest(val name: String, val email: String, val gender: Int)
