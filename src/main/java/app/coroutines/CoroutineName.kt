package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Name of a coroutine, kept as a coroutine context element.
 *
 * @param name the name of the coroutine.
 */
public data class CoroutineName(val name: String) : AbstractCoroutineContextElement(CoroutineName) {
    /**
     * Key for [CoroutineName] instance in the coroutine context.
     */
    public companion object Key : CoroutineContext.Key<CoroutineName>

    /**
     * Returns a string representation of the object.
     */
    public override fun toString(): String = "CoroutineName($name)"
}
