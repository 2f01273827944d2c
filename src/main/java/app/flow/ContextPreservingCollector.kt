/*
 * Forwards each emitted value to a downstream collector through emitInContext, using the stored
 * context and thread-context state.
 */
package app.flow

import app.internal.threadContextElements
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

internal class ContextPreservingCollector(
    downstream: FlowCollector<Any?>,
    private val context: CoroutineContext
    ) : FlowCollector<Any?> {
    /**
     * Computed once at construction and reused for every emit, not recomputed per value.
     */
    private val contextState: Any = threadContextElements(context)
    private val collectBlock: suspend (Any?) -> Unit = {
        downstream.emit(it)
    }

    override suspend fun emit(value: Any?) {
        emitInContext(context, value, contextState, collectBlock)
    }
}
