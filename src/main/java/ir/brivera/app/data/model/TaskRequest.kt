/*
 * Serializable request body that carries a single task command string.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TaskRequest(
    val command: String,
)
