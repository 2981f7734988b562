package ir.brivera.app.core.session

import ir.brivera.app.core.network.ApiError
import ir.brivera.app.data.model.Profile

/** Where the session stands, as [SessionManager] publishes it. */
sealed interface SessionState {
    /** The stored token has not been checked yet. */
    data object Loading : SessionState

    data object SignedOut : SessionState

    data class SignedIn(val profile: Profile) : SessionState

    /** A token is held, but the profile could not be fetched for a reason other than a 401. */
    data class Unavailable(val error: ApiError) : SessionState
}
