package ir.brivera.app.core.network

/**
 * The outcome of a backend call: either a concrete value or an [ApiError].
 */
sealed interface ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>
    /**
     * Nothing with out variance lets one Failure serve as an ApiResult of any type.
     */
    data class Failure(val error: ApiError) : ApiResult<Nothing>
}
