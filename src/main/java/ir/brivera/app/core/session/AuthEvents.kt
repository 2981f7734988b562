package ir.brivera.app.core.session

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Carries the tokens the server refused (401) from the network layer to [SessionManager].
 */
@Singleton
class AuthEvents @Inject constructor() {

    private val _unauthorized = MutableSharedFlow<String>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val unauthorized: SharedFlow<String> = _unauthorized.asSharedFlow()

    /** Called from any thread with the token that a request carried and got a 401 for. */
    fun report(refusedToken: String) {
        _unauthorized.tryEmit(refusedToken)
    }
}
