package core

/** Outcome of a content request: the parsed body, an empty body, or an error of a kind. */
sealed class FetchResult<out T> {
    data class Success<T>(val body: T, val code: Int) : FetchResult<T>()
    data class Empty(val code: Int) : FetchResult<Nothing>()
    data class Error(val type: ErrorType, val message: String? = null) : FetchResult<Nothing>()
}

/** The kinds of a failed content request. */
enum class ErrorType { HTTP, TIMEOUT, NETWORK, UNKNOWN }
