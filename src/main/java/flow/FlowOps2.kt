/*
 * Wraps an upstream flow in new cold flows: one drops nulls, the other runs an action on each
 * value and then re-emits it unchanged.
 */
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun <T : Any> Flow<T?>.filterNotNull(): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@filterNotNull.collect { value -> if (value != null) collector.emit(value) }
    }
}

fun <T> Flow<T>.transform(action: suspend (T)->Unit): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@transform.collect { value ->
            action(value)
            // Runs only after action returns, so an exception thrown there ends collection before
            // the value is emitted.
            collector.emit(value)
        }
    }
}
