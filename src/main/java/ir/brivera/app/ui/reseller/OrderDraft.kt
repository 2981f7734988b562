package ir.brivera.app.ui.reseller

import ir.brivera.app.data.model.City

// ─────────────────────────────────────────────────────────────────────────────
// New order form
// ─────────────────────────────────────────────────────────────────────────────

/** [ready] once a delivery method, a date and at least one item are chosen. */
data class OrderDraft(
    val packs: Map<Long, Long> = emptyMap(),
    val deliveryTypeId: Long? = null,
    val date: String? = null,
    val city: City? = null,
) {
    /**
     * Zero-pack entries do not count, so packs = {5 to 0} is not ready.
     */
    val ready: Boolean
        get() = deliveryTypeId != null && date != null && packs.any { it.value > 0 }
}
