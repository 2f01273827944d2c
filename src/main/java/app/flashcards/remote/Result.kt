/*
 * One fetch step's outcome: untyped payload, or string resource id.
 */
package app.flashcards.remote

sealed interface Result {
    data class Success(val data: Any?) : Result
    data class Error(val messageResId: Int) : Result
}
