/*
 * Pairs a result value with a callback that receives the cancellation cause.
 */
package app.coroutines

internal data class CompletedWithCancellation(
    @JvmField public val result: Any?,
    @JvmField public val onCancellation: (cause: Throwable?) -> Unit
)
