/*
 * Provides two-flow combine operators: one delegates to the library's combine, the other calls the
 * library's internal combineInternal and casts each slot of the latest-values array back to its
 * flow's type. The suppressions above allow that internal call and the casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.internal.combineInternal

fun defaultTransform() = nullTransform()

fun <T1, T2, R> combine(flow: Flow<T1>, flow2: Flow<T2>, transform: suspend (T1, T2) -> R): Flow<R> =
    flow.combine(flow2, transform)

// Emits the transform of the latest values of both flows.
fun <T1, T2, R> combineWith(a: Flow<T1>, b: Flow<T2>, c: suspend (T1, T2) -> R): Flow<R> = object : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        // The array factory returns null, and slot 0 holds the latest value of a and slot 1 that
        // of b, following the arrayOf order.
        collector.combineInternal(arrayOf(a, b), defaultTransform()) { curVararg ->
            emit(c(curVararg[0] as T1, curVararg[1] as T2))
        }
    }
}

private fun nullTransform(): () -> Nothing? = object : () -> Nothing? { override fun invoke(): Nothing? = null }
