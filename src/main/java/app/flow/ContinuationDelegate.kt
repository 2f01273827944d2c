package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Forwards results to the wrapped continuation but reports its own context instead of the
 * delegate's.
 */
internal class ContinuationDelegate(
    private val delegate: Continuation<Any?>,
    override val context: CoroutineContext
    ) : Continuation<Any?>, CoroutineStackFrame {
    /**
     * Lets coroutine stack walking continue into the wrapped continuation; null when the delegate
     * is not a stack frame.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    // No stack trace element of its own; the caller frame is used instead
    override fun getStackTraceElement(): StackTraceElement? = null

    override fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)
}
