/*
 * Builds the app-wide network stack for Hilt's singleton component. A single Json configuration is
 * shared by the API built through modaamApi and by the ErrorParser. Every API call goes through an
 * OkHttpClient that carries the AuthInterceptor. Error strings are read from resources into
 * ApiMessages, which the ErrorParser uses to word failures.
 */
package ir.brivera.app.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.brivera.app.BuildConfig
import ir.brivera.app.R
import ir.brivera.app.core.network.ApiMessages
import ir.brivera.app.core.network.AuthInterceptor
import ir.brivera.app.core.network.ErrorParser
import ir.brivera.app.core.network.ModaamApi
import ir.brivera.app.core.network.appJson
import ir.brivera.app.core.network.modaamApi
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun json(): Json = appJson

    /**
     * Connecting gives up after 10 seconds, and reading and writing after 30; the interceptor sees
     * every request made through this client.
     */
    @Provides
    @Singleton
    fun okHttpClient(auth: AuthInterceptor): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(auth)
        .build()

    /**
     * The base URL is fixed at build time through BuildConfig.
     */
    @Provides
    @Singleton
    fun api(client: OkHttpClient, json: Json): ModaamApi = modaamApi(BuildConfig.API_BASE_URL, client, json)

    /**
     * The arguments are positional, so their order must match the ApiMessages constructor; the
     * strings are read once, so later locale changes are not picked up.
     */
    @Provides
    @Singleton
    fun apiMessages(@ApplicationContext context: Context) = ApiMessages(
        context.getString(R.string.error_network),
        context.getString(R.string.error_timeout),
        context.getString(R.string.error_unauthorized),
        context.getString(R.string.error_forbidden),
        context.getString(R.string.error_not_found),
        context.getString(R.string.error_conflict),
        context.getString(R.string.error_validation),
        context.getString(R.string.error_server),
        context.getString(R.string.error_unexpected),
        context.getString(R.string.error_unreadable),
    )

    @Provides
    @Singleton
    fun errorParser(json: Json, messages: ApiMessages) = ErrorParser(json, messages)

    /** Lives as long as the app; a failing child does not cancel the others. Runs on Main. */
    @Provides
    @Singleton
    fun applicationScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Not scoped, but Dispatchers.IO is a single shared object, so every injection gets the same
     * dispatcher.
     */
    @Provides
    @IoDispatcher
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
