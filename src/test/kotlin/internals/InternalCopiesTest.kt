/*
 * Checks several small helpers under Robolectric: random numbers within bounds, a saver built from
 * two functions, a registry of restored values, a handled flag on an exception wrapper that can be
 * set only once, and a Paint that clamps its alpha.
 */
package internals

import android.graphics.Paint
import app.coroutines.HandledException
import app.random2.ThreadLocalRandomImpl
import app.savedstate.create
import app.savedstate.SaverScope
import graphics.ClampedPaint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InternalCopiesTest {
    @Test
    fun threadLocalRandomStaysInsideTheAskedRange() {
        val random = ThreadLocalRandomImpl()
        repeat(100) {
            // Upper bounds are exclusive. The range 5 to 8 gives 5..7, -3 to -1 gives -3..-2, and
            // the bound 3 gives 0..2.
            assertTrue(random.nextIntRange(5, 8) in 5..7)
            assertTrue(random.nextLongRange(-3, -1) in -3L..-2L)
            assertTrue(random.nextIntBounded(3) in 0..2)
        }
    }

    @Test
    fun saverSavesAndRestoresThroughItsFunctions() {
        // The first function saves an Int as its text, and the second parses that text back.
        val saver = create<Int, String>({ value -> value?.toString() }) { it.toInt() }
        // An empty SaverScope is enough to call save with.
        val scope = object : SaverScope {}
        assertEquals("42", with(saver) { scope.save(42) })
        assertEquals(7, saver.restore("7"))
    }

    @Test
    fun registryHandsBackTheRestoredValues() {
        val restored = mapOf("scroll" to listOf<Any?>(12), "tab" to listOf<Any?>("words"))
        assertEquals(restored, create(restored) { true }.collect())
        // A null restored map collects to an empty map.
        assertEquals(emptyMap<String, List<Any?>>(), create(null) { true }.collect())
    }

    @Test
    fun exceptionIsMarkedHandledOnce() {
        val handled = HandledException(IllegalStateException("x"))
        assertFalse(handled.isHandled)
        // Only the first markHandled reports true, and the flag then stays set.
        assertTrue(handled.markHandled())
        assertFalse(handled.markHandled())
        assertTrue(handled.isHandled)
        assertTrue(handled.toString().startsWith("HandledException[java.lang.IllegalStateException: x"))
    }

    @Test
    fun clampedPaintKeepsAlphaInRange() {
        val paint = ClampedPaint(Paint.ANTI_ALIAS_FLAG)
        paint.color = 0x80112233.toInt()
        // 300 is clamped down to 255, and on the next write -5 is clamped up to 0.
        paint.alpha = 300
        assertEquals(255, paint.alpha)
        paint.alpha = -5
        assertEquals(0, paint.alpha)
        // Setting alpha leaves the colour's RGB part, 0x112233, unchanged.
        assertEquals(0x112233, paint.color and 0xFFFFFF)
    }
}
