/*
 * Serializable request body carrying a single card number, written under the key card_number.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddCardRequest(
    @SerialName("card_number")
    val cardNumber: String
)
