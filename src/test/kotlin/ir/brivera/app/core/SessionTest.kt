package ir.brivera.app.core

import ir.brivera.app.AppDriver
import ir.brivera.app.R
import ir.brivera.app.core.network.ApiCaller
import ir.brivera.app.core.network.ApiError
import ir.brivera.app.core.network.AuthInterceptor
import ir.brivera.app.core.network.ServerClock
import ir.brivera.app.core.network.appJson
import ir.brivera.app.core.session.AccountHints
import ir.brivera.app.core.session.AuthEvents
import ir.brivera.app.core.session.SessionManager
import ir.brivera.app.core.session.SessionState
import ir.brivera.app.core.session.TokenStore
import ir.brivera.app.di.AppModule
import ir.brivera.stubs.StubServer
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val customer = "علی رضایی"

    /**
     * A password sign-in keeps the stand-in's token, a new start over the same preferences signs in
     * with it, and a 401 for a token no longer held leaves that session as it is.
     */
    @Test
    fun signInAndRestoreFromKeptToken() {
        val app = AppDriver().signIn("09121111111", "123456", customer)
        val ctx = app.activity.application
        val tokens = TokenStore(ctx)
        assertEquals(StubServer.store.tokens.keys.single(), tokens.token)
        // A new start: the app's own session classes, built as its component builds them.
        val events = AuthEvents()
        val api = AppModule.api(AppModule.okHttpClient(AuthInterceptor(tokens, events, ServerClock())), appJson)
        val caller = ApiCaller(AppModule.errorParser(appJson, AppModule.apiMessages(ctx)))
        val restarted = SessionManager(tokens, AccountHints(ctx), api, caller, events, AppModule.applicationScope(), Dispatchers.IO)
        app.until { restarted.state.value.takeIf { it != SessionState.Loading } }
        assertEquals(customer, restarted.profile?.name)
        events.report("stub-old")
        app.idle()
        assertEquals(customer, restarted.profile?.name)
    }

    /** A token the server no longer knows (401) signs the user out with the session-expired note. */
    @Test
    fun revokedTokenSignsOutWithNote() {
        val app = AppDriver().signIn("09121111111", "123456", customer)
        StubServer.store.tokens.clear()
        app.tap(app.activity.getString(R.string.nav_orders))
        app.waitFor(app.activity.getString(R.string.sign_in_session_expired))
        assertEquals(null, TokenStore(app.activity).token)
    }

    /** A call that never reaches the server shows the app's own network text. */
    @Test
    fun unreachableServerShowsNetworkText() {
        val app = AppDriver()
        StubServer.stop()
        app.tap(app.activity.getString(R.string.sign_in_mode_password))
        app.type(0, "09121111111").type(1, "123456")
        app.tap(app.activity.getString(R.string.sign_in_submit))
        app.waitFor(app.activity.getString(R.string.error_network))
    }

    /** ErrorParser: the HTTP code picks the kind and text, a readable body adds its message and field errors. */
    @Test
    fun errorMapping() {
        val ctx = RuntimeEnvironment.getApplication()
        val text = { id: Int -> ctx.getString(id) }
        val parser = AppModule.errorParser(appJson, AppModule.apiMessages(ctx))
        assertEquals(ApiError(ApiError.Kind.NotFound, text(R.string.error_not_found), 404), parser.fromHttp(404, null))
        assertEquals(ApiError(ApiError.Kind.Server, text(R.string.error_server), 502), parser.fromHttp(502, "<html>Bad Gateway</html>"))
        assertEquals(ApiError(ApiError.Kind.Unauthorized, text(R.string.error_unauthorized), 401), parser.fromHttp(401, """{"message":" "}"""))
        assertEquals(ApiError(ApiError.Kind.Unexpected, text(R.string.error_unexpected), 418), parser.fromHttp(418, ""))
        assertEquals(
            ApiError(ApiError.Kind.Validation, "نادرست", 422, mapOf("mobile" to listOf("a", "b"), "code" to listOf("c"))),
            parser.fromHttp(422, """{"success":false,"message":"نادرست","errors":{"mobile":["a","b"],"code":"c"}}"""),
        )
        assertEquals(ApiError(ApiError.Kind.Unexpected, text(R.string.error_unreadable)), parser.unreadable())
        assertEquals(text(R.string.error_unexpected), parser.rejected(null).message)
        assertEquals("رد شد", parser.rejected("رد شد").message)
        assertEquals(ApiError(ApiError.Kind.Timeout, text(R.string.error_timeout)), parser.fromThrowable(SocketTimeoutException()))
        assertEquals(ApiError(ApiError.Kind.Network, text(R.string.error_network)), parser.fromThrowable(IOException()))
    }
}
