/*
 * Keeps a fixed-capacity stack of objects with no locking of its own. release pushes onto the
 * array and acquire pops the most recently released object, so size always counts the filled slots
 * from index 0.
 */
package pool

import androidx.core.util.Pools.Pool

open class ObjectPool(maxSize: Int) : Pool<Any> {
    private val items: Array<Any?>

    private var size = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxSize)
    }

    /**
     * Linear scan over the filled slots that compares by identity (===), not equals.
     */
    private fun contains(instance: Any): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun release(instance: Any): Boolean {
        // Releasing an instance that is already pooled throws IllegalStateException.
        check(!contains(instance)) { "Already in the pool!" }
        // When full, the object is not kept and false is returned. For example, with maxSize 2 and
        // two objects pooled, a third release returns false.
        if (size < items.size) {
            items[size++] = instance
            return true
        }
        return false
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val element = items[lastPooledIndex]
            // Clears the slot so the pool holds no reference to the object it hands out.
            items[lastPooledIndex] = null
            size--
            return element
        }
        return null
    }
}
