/*
 * Holds an app version record decoded from JSON with kotlinx.serialization, mapping snake_case
 * keys to properties and passing each field through a custom Flex serializer.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key yields null text, versionCode 0 or force false
 * instead of a decoding error.
 */
@Serializable
data class VersionInfo(
    @Serializable(with = FlexStringSerializer::class)
    val version: String?    = null,
    @SerialName("version_code")
    @Serializable(with = FlexLongSerializer::class)
    val versionCode: Long   = 0,
    @SerialName("min_version")
    @Serializable(with = FlexStringSerializer::class)
    val minVersion: String? = null,
    @Serializable(with = FlexBooleanSerializer::class)
    val force: Boolean      = false,
    @SerialName("release_at")
    @Serializable(with = FlexStringSerializer::class)
    val releaseAt: String?  = null,
    @Serializable(with = FlexStringSerializer::class)
    val link: String?       = null,
    @Serializable(with = FlexStringSerializer::class)
    val notes: String?      = null
)
