package ir.brivera.app.core.network

import ir.brivera.app.core.session.AuthEvents
import ir.brivera.app.core.session.TokenSource
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs every request with the held token, reports a token the server refused (401) to
 * [AuthEvents], and feeds each response's Date header to [ServerClock].
 */
@Singleton
class AuthInterceptor @Inject constructor(
    private val tokens: TokenSource,
    private val authEvents: AuthEvents,
    private val clock: ServerClock,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read once, so the token reported on a 401 is the one this request carried.
        val token = tokens.token
        val request = if (token == null) chain.request()
        else chain.request().newBuilder().header("Authorization", "Bearer $token").build()

        val response = chain.proceed(request)
        response.headers.getDate("Date")?.let { clock.sync(it.time) }
        if (response.code == 401 && token != null) authEvents.report(token)
        return response
    }
}
