/*
 * Records a continuation's result with optional cancellation callbacks; invokeHandlers runs the
 * cancel handler first, then onCancellation, each routed through the given continuation.
 */
package app.coroutines

internal data class CompletedContinuation(
        @JvmField val result: Any?,
        @JvmField val cancelHandler: CancelHandler? = null,
        @JvmField val onCancellation: ((cause: Throwable?) -> Unit)? = null,
        @JvmField val idempotentResume: Any? = null,
        @JvmField val cancelCause: Throwable? = null
) {
    /**
     * Cancelled means a cancel cause has been recorded.
     */
    public val isCancelled: Boolean get() = cancelCause != null

    fun invokeHandlers(cont: CancellableContinuationImpl<*>, cause: Throwable?) {
        cancelHandler?.let { cont.callCancelHandler(it, cause) }
        onCancellation?.let { cont.callOnCancellation(it, cause) }
    }
}
