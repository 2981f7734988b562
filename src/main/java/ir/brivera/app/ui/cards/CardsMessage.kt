package ir.brivera.app.ui.cards

/** The user-facing outcome of adding a card. */
sealed interface CardsMessage {
    /**
     * Failed covers any failure other than not found, showing the error's message.
     */
    data object Added : CardsMessage
    data class Failed(val text: String) : CardsMessage
    /** Sent when the server reports the card as not found. */
    data object Unavailable : CardsMessage
}
