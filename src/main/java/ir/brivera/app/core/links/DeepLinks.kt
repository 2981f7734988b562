package ir.brivera.app.core.links

import ir.brivera.app.domain.ReturnLink
import ir.brivera.app.domain.ReturnTarget
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The hand-off between the activity that *receives* a deep link and the code that
 * *acts* on it. The activity files the request, and the consumer takes it later.
 */
@Singleton
class DeepLinks @Inject constructor() {

    private val _pending = MutableStateFlow<ReturnTarget?>(null)
    val pending: StateFlow<ReturnTarget?> = _pending.asStateFlow()

    /** Called with whatever the system handed the activity. Unrecognised links are ignored. */
    fun offer(url: String?) {
        // A recognised link replaces any request not yet consumed. When parse yields null, the
        // pending one is kept.
        ReturnLink.parse(url)?.let { _pending.value = it }
    }

    /** Takes the request atomically, so a link is only ever acted upon once. */
    fun consume(): ReturnTarget? {
        // If a newer link lands between the read and the swap, the swap fails and loops, so that
        // link is not cleared unread.
        while (true) {
            val current = _pending.value ?: return null
            if (_pending.compareAndSet(current, null)) return current
        }
    }
}
