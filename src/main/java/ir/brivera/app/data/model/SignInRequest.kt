package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

/** Sign-in request (mobile + password). */
@Serializable
data class SignInRequest(
    val mobile: String,
    val password: String,
)
