package app.core

/** Outcome of one HTTP call: an error of some kind, a successful empty body, or the body. */
sealed class ApiResult {
    data class Error(val type: ErrorType, val message: String? = null) : ApiResult()
    data class Empty(val code: Int) : ApiResult()
    data class Success(val data: Any, val code: Int) : ApiResult()
}
