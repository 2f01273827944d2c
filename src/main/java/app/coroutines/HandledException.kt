/*
 * Wraps a throwable with a handled flag held as an int that an atomic field updater flips from 0
 * to 1 at most once, so among concurrent markHandled callers only one gets true; toString prints
 * the class's simple name and the exception.
 */
package app.coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class HandledException(
    @JvmField public val exception: Throwable,
    handled: Boolean = false
) {
    @Volatile
    private var _handled = if (handled) 1 else 0

    public val isHandled: Boolean get() = handledUpdater.get(this) != 0

    /**
     * Marks this as handled; returns `true` only if it was not handled before.
     */
    public fun markHandled(): Boolean = handledUpdater.compareAndSet(this, 0, 1)

    override fun toString(): String = "${DebugStrings.classSimpleName(this)}[$exception]"

    companion object {
        private val handledUpdater = AtomicIntegerFieldUpdater.newUpdater(HandledException::class.java, "_handled")
    }
}
