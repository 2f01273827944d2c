package remote

/**
 * Outcome of loading card words: the data, or a string resource id telling what went wrong.
 */
sealed class Result<out T> {
    data class SuccessResult<out T>(val data: T) : Result<T>()
    data class ErrorResult(val code: Int) : Result<Nothing>()
}
