package ir.brivera.app.ui.reseller

// ─────────────────────────────────────────────────────────────────────────────
// Panel
// ─────────────────────────────────────────────────────────────────────────────

/** A note for the panel, given either as plain text or as a string resource. */
sealed interface PanelNote {
    /**
     * The text is shown as it is.
     */
    data class Words(val text: String) : PanelNote
    /**
     * The id is a string resource that still has to be resolved into text.
     */
    data class Res(val id: Int) : PanelNote
}
