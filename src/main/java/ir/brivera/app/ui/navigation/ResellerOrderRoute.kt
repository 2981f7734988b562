/*
 * Serializable navigation route whose only argument is a required Long id.
 */
package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ResellerOrderRoute(val id: Long)
