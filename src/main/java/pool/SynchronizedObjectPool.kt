/*
 * Runs each release and acquire under one private lock. This makes the duplicate check and push,
 * and the pop, each a single step across threads.
 */
package pool

class SynchronizedObjectPool(maxSize: Int) : ObjectPool(maxSize) {
    private val lock = Any()

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
