package ir.brivera.app.core.session

import ir.brivera.app.core.network.ApiCaller
import ir.brivera.app.core.network.ApiError
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.core.network.ModaamApi
import ir.brivera.app.data.model.OtpResendRequest
import ir.brivera.app.data.model.OtpStart
import ir.brivera.app.data.model.OtpStartRequest
import ir.brivera.app.data.model.OtpVerifyRequest
import ir.brivera.app.data.model.Profile
import ir.brivera.app.data.model.SignInRequest
import ir.brivera.app.data.model.TokenData
import ir.brivera.app.di.IoDispatcher
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Owns the signed-in user.
 *
 * Screens render off [state]; the token itself stays inside this class and is only read or
 * written by its sign-in, restore, sign-out and unauthorized handling.
 */
@Singleton
class SessionManager @Inject constructor(
    private val tokens: TokenStore,
    private val hints: AccountHints,
    private val api: ModaamApi,
    private val caller: ApiCaller,
    authEvents: AuthEvents,
    private val scope: CoroutineScope,
    @IoDispatcher private val io: CoroutineDispatcher,
) {
    /**
     * Starts as Loading and stays there until restore() decides between SignedIn, SignedOut and
     * Unavailable.
     */
    private val _state = MutableStateFlow<SessionState>(SessionState.Loading)
    val state: StateFlow<SessionState> = _state.asStateFlow()

    /**
     * Whether the last [SessionState.SignedOut] was forced by the server rejecting us
     * rather than being the user leaving.
     *
     * [onUnauthorized] only raises this when it has actually dropped a token: no token held,
     * no session lost, no message.
     */
    private val _sessionExpired = MutableStateFlow(false)
    val sessionExpired: StateFlow<Boolean> = _sessionExpired.asStateFlow()

    /**
     * Null in every state but SignedIn, including Loading and Unavailable.
     */
    val profile: Profile?
        get() = (_state.value as? SessionState.SignedIn)?.profile

    init {
        scope.launch { authEvents.unauthorized.collect(::onUnauthorized) }
        scope.launch { restore() }
    }

    /**
     * Retry from [SessionState.Unavailable]. A no-op from any other state.
     */
    fun retry() {
        // Only Unavailable may start another restore, so a retry from Loading cannot run a second
        // restore alongside the first.
        if (_state.value !is SessionState.Unavailable) return
        _state.value = SessionState.Loading
        scope.launch { restore() }
    }

    /**
     * Password sign-in. [SessionState.SignedIn] means "we have a token and a profile" — never
     * the former alone — so it is only published once the profile has arrived. If the profile
     * then fails, the token is cleared rather than kept.
     */
    suspend fun signIn(mobile: String, password: String): ApiResult<Profile> =
        adopt(caller.call { api.getToken(SignInRequest(mobile, password)) })

    suspend fun startOtp(mobile: String): ApiResult<OtpStart> =
        caller.call { api.otpCreate(OtpStartRequest(mobile)) }

    suspend fun resendOtp(temporaryToken: String): ApiResult<OtpStart> =
        caller.call { api.otpResend(OtpResendRequest(temporaryToken)) }

    suspend fun verifyOtp(temporaryToken: String, code: String): ApiResult<Profile> =
        adopt(caller.call { api.otpVerify(OtpVerifyRequest(temporaryToken, code)) })

    private suspend fun adopt(tokenResult: ApiResult<TokenData>): ApiResult<Profile> {
        val data = when (tokenResult) {
            is ApiResult.Failure -> return tokenResult
            is ApiResult.Success -> tokenResult.data
        }
        // The token and hints are written before the profile fetch. SignedIn is published only
        // after that fetch succeeds.
        withContext(io) {
            tokens.save(data.token)
            hints.remember(data)
        }

        val profile = fetchProfile()
        return if (profile is ApiResult.Success) {
            // A fresh sign-in answers an expiry notice that may still be on screen from
            // the session that just died. Left there, it would greet the account we just
            // entered with a message about losing one.
            _sessionExpired.value = false
            _state.value = SessionState.SignedIn(profile.data)
            profile
        } else {
            // A failed profile removes the token just saved, and the state stays as it was.
            withContext(io) { tokens.clear() }
            profile
        }
    }

    /** Render the profile from what the server actually returned, completed with what the app remembers. */
    private suspend fun fetchProfile(): ApiResult<Profile> {
        val raw = caller.call { api.profile() }
        // Failures pass through unchanged, so callers still see their kind, including
        // Unauthorized.
        return if (raw is ApiResult.Success) ApiResult.Success(hints.overlay(raw.data)) else raw
    }

    /**
     * Clears the session locally, then logs out server-side (best effort).
     *
     * The local state is dropped before the logout call, so a failed round-trip never
     * leaves the user holding a token they asked to drop.
     */
    fun signOut() {
        scope.launch {
            val token = withContext(io) {
                hints.clear()
                // Read before clearing. Once cleared, the token survives only in this local for
                // the logout call.
                val held = tokens.token
                tokens.clear()
                held
            }
            // The user asked to leave. Whatever message [onUnauthorized] left on screen is
            // now false — letting it survive would welcome someone who just left with
            // "your session has expired".
            _sessionExpired.value = false
            // The expiry flag is lowered before SignedOut is published, so anything reacting to
            // SignedOut never reads a stale true.
            _state.value = SessionState.SignedOut

            // The stored token is already cleared, so the logout call carries it explicitly.
            if (token != null) caller.callForUnit { api.logout("Bearer $token") }
        }
    }

    /** Acknowledge the expiry notice; a fresh sign-in or sign-out dismisses it on its own. */
    fun sessionExpiredShown() {
        _sessionExpired.value = false
    }

    /** Re-fetch the profile (e.g. after an edit). Keeps the current state if this fails. */
    suspend fun refreshProfile(): ApiResult<Profile> {
        val result = fetchProfile()
        // Only replaces an existing SignedIn. A refresh finishing after sign-out or expiry must
        // not bring the session back.
        if (result is ApiResult.Success && _state.value is SessionState.SignedIn) {
            _state.value = SessionState.SignedIn(result.data)
        }
        return result
    }

    private suspend fun restore() {
        if (withContext(io) { tokens.token } == null) {
            _state.value = SessionState.SignedOut
            return
        }
        when (val result = fetchProfile()) {
            is ApiResult.Success -> _state.value = SessionState.SignedIn(result.data)
            // Only a 401 proves the session is gone. Anything else — fully offline, a 500,
            // a timeout — says nothing about the token, so it must not log anyone out.
            is ApiResult.Failure -> if (result.error.kind != ApiError.Kind.Unauthorized) {
                // An Unauthorized failure leaves the state untouched here.
                _state.value = SessionState.Unavailable(result.error)
            }
        }
    }

    /**
     * A call bounced with 401. Drops the session — but only if the bouncing token is still
     * the one we hold. Otherwise this is a stale error from a request we sent before signing
     * back in, and acting on it would sign out a session that is perfectly valid.
     */
    internal suspend fun onUnauthorized(refusedToken: String) {
        val dropped = withContext(io) {
            // Clear only the token that was refused. If a sign-in landed while this request
            // was in flight, the 401 belongs to a session nobody is using — acting on it
            // would sign out someone who just signed in.
            if (tokens.token == refusedToken) {
                tokens.clear()
                hints.clear()
                true
            } else false
        }
        // State changes happen only after the token check and clear have run on io, so a
        // mismatched token changes nothing.
        if (dropped) {
            // The flag is raised before SignedOut, so a screen reacting to SignedOut can already
            // tell an expiry from a sign-out.
            _sessionExpired.value = true
            _state.value = SessionState.SignedOut
        }
    }
}
