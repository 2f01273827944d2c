/*
 * Unit tests of ObjectPool and SynchronizedObjectPool. They cover last-in-first-out reuse up to
 * the capacity, an IllegalStateException when the same object is released twice, and each of 1000
 * pooled objects being handed to exactly one of 8 threads.
 */
package pool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ObjectPoolTest {
    @Test
    fun releasedObjectsComeBackLastInFirstOutUntilThePoolIsFull() {
        val pool = ObjectPool(2)
        val a = StringBuilder("a")
        val b = StringBuilder("b")
        assertTrue(pool.release(a))
        assertTrue(pool.release(b))
        assertFalse("a full pool keeps nothing more", pool.release(StringBuilder("c")))
        assertSame(b, pool.acquire())
        assertSame(a, pool.acquire())
        assertNull(pool.acquire())
    }

    @Test(expected = IllegalStateException::class)
    fun releasingTheSameObjectTwiceFails() {
        val pool = ObjectPool(4)
        val a = Any()
        pool.release(a)
        pool.release(a)
    }

    @Test
    fun synchronizedPoolHandsEachObjectToOneThreadOnly() {
        val pool = SynchronizedObjectPool(1000)
        val objects = List(1000) { Any() }
        objects.forEach { pool.release(it) }
        val executor = Executors.newFixedThreadPool(8)
        val taken = java.util.Collections.synchronizedList(mutableListOf<Any>())
        // Each worker acquires until the pool returns null, and the elvis break leaves its loop.
        repeat(8) { executor.execute { while (true) taken.add(pool.acquire() ?: break) } }
        executor.shutdown()
        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS))
        assertEquals(1000, taken.size)
        // Equal count and equal set together mean no object was handed out twice and none was
        // lost.
        assertEquals(objects.toSet(), taken.toSet())
    }
}
