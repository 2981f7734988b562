/*
 * Holds one required SSO URL string, decoded with kotlinx.serialization.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

/**
 * Without a default, decoding fails when url is missing.
 */
@Serializable
data class SsoLink(val url: String)
