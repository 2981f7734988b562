package ir.brivera.app.ui.reseller

import kotlinx.coroutines.flow.FlowCollector

/** Forwards each collected value to `onValue`. */
internal class LongValueCollector(
    private val onValue: (Long) -> Unit,
) : FlowCollector<Long> {
    /**
     * `onValue` runs in the collecting coroutine; if it throws, collection ends.
     */
    override suspend fun emit(value: Long) {
        onValue(value)
    }
}
