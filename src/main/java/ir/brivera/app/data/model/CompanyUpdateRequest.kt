/*
 * Bundles name, mobile, telephone, email and address into one serializable value.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any is missing.
 */
@Serializable
data class CompanyUpdateRequest(
    val name: String,
    val mobile: String,
    val telephone: String,
    val email: String,
    val address: String,
)
