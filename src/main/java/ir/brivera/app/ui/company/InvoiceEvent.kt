package ir.brivera.app.ui.company

/** One-shot effects for the invoice detail screen. */
sealed interface InvoiceEvent {
    data class Open(val url: String) : InvoiceEvent
    data class Message(val text: String) : InvoiceEvent
}
