package core

/** Outcome of a content request: the parsed body, an empty body, or an error of a kind. */
sealed class NetworkResult {
    data class Success(val items: Any, val code: Int) : NetworkResult()
    data class Empty(val code: Int) : NetworkResult()
    data class Error(val type: LanguagePickerDialog, val message: String? = null) : NetworkResult()
}

/** The kinds of a failed content request. */
enum class LanguagePickerDialog { HTTP, TIMEOUT, NETWORK, UNKNOWN }
