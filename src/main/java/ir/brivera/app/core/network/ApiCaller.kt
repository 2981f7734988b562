package ir.brivera.app.core.network

import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

/**
 * Executes a Retrofit call and turns its outcome into an [ApiResult].
 *
 * An HTTP 2xx whose envelope also reports `success = true` is a success, and the
 * unwrapped [Envelope.data] is handed back to the caller.
 */
@Singleton
class ApiCaller @Inject constructor(
    private val errors: ErrorParser,
) {
    /** Runs a call that returns an envelope carrying a payload. */
    suspend fun <T : Any> call(block: suspend () -> Response<Envelope<T>>): ApiResult<T> =
        execute(block, pick = { it.data })

    /** Runs a call whose success carries no payload. */
    suspend fun <T : Any> callForUnit(block: suspend () -> Response<Envelope<T>>): ApiResult<Unit> =
        execute(block, pick = { Unit })

    private suspend fun <T : Any, R : Any> execute(
        block: suspend () -> Response<Envelope<T>>,
        pick: (Envelope<T>) -> R?,
    ): ApiResult<R> {
        val response = try {
            block()
        } catch (cause: CancellationException) {
            // Cancellation is rethrown rather than reported as a failure.
            throw cause
        } catch (cause: Exception) {
            return ApiResult.Failure(errors.fromThrowable(cause))
        }

        if (!response.isSuccessful) {
            // Reading the error body can fail too. The status is still reported, without the body.
            val raw = try {
                response.errorBody()?.string()
            } catch (cause: IOException) {
                null
            }
            return ApiResult.Failure(errors.fromHttp(response.code(), raw))
        }

        // A 2xx with no body, such as a 204, is reported as unreadable.
        val body = response.body()
            ?: return ApiResult.Failure(errors.unreadable())

        // The envelope is the second source of truth alongside the HTTP status: a 200
        // whose body says `success: false` is still a failure, and reads as one.
        if (!body.success) {
            return ApiResult.Failure(errors.rejected(body.message))
        }

        // callForUnit's pick never yields null, so an envelope without data still succeeds there.
        // For call, missing data is unreadable.
        val value = pick(body)
            ?: return ApiResult.Failure(errors.unreadable())

        return ApiResult.Success(value)
    }
}
