package ir.brivera.app.ui.reseller

/** A status shown by [StatusPill]: on when [active], off otherwise. */
data class ClubStatus(val active: Boolean)
