package ir.brivera.app.core.network

import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The time by the server's clock: the device's clock corrected by the offset seen in the last
 * response's Date header ([AuthInterceptor] feeds it).
 */
@Singleton
class ServerClock @Inject constructor() {

    @Volatile
    private var offsetMillis = 0L

    fun now(): Instant = Instant.ofEpochMilli(System.currentTimeMillis() + offsetMillis)

    /** Records the server's time, [serverMillis], as read from a response. */
    fun sync(serverMillis: Long) {
        offsetMillis = serverMillis - System.currentTimeMillis()
    }
}
