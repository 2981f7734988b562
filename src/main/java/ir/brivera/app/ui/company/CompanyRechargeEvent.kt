package ir.brivera.app.ui.company

import ir.brivera.app.ui.UiText

/** One-shot effects for the company recharge screen. */
sealed interface CompanyRechargeEvent {
    /**
     * Sealed, so an exhaustive when over events must handle both cases.
     */
    data class OpenLink(val url: String) : CompanyRechargeEvent
    data class Message(val text: UiText) : CompanyRechargeEvent
}
