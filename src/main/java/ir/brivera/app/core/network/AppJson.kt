package ir.brivera.app.core.network

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The one Json of the app: unknown keys are skipped, a null where a value is due falls back to its
 * default, and request bodies carry every field, nulls included.
 */
val appJson: Json = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
    encodeDefaults = true
}

/** The Retrofit [ModaamApi] on [baseUrl], through [client], reading and writing with [json]. */
fun modaamApi(baseUrl: String, client: OkHttpClient, json: Json): ModaamApi =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(ModaamApi::class.java)
