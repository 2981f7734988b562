package ir.brivera.app.ui.recharge

/** One-shot effects for the recharge screen. */
sealed interface RechargeEvent {
    data class OpenLink(val url: String) : RechargeEvent
    data class Message(val text: String) : RechargeEvent
}
