/*
 * Checks StackTraceCompressor, used through StackTraceFilter, on frames built from method names
 * alone.
 */
package app.trace

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertSame
import org.junit.Test

class StackTraceCompressorTest {
    private fun frame(name: String) = StackTraceElement("C", name, "C.java", 1)

    @Test
    fun recursionIsCutToTheAllowedRepeats() {
        val a = frame("a"); val b = frame("b"); val c = frame("c")
        // The pair a, b repeats four times before c; an allowance of 2 keeps two copies and an
        // allowance of 1 keeps one.
        val trace = arrayOf(a, b, a, b, a, b, a, b, c)
        val filter: StackTraceFilter = StackTraceCompressor(2)
        assertArrayEquals(arrayOf(a, b, a, b, c), filter.filter(trace))
        assertArrayEquals(arrayOf(a, b, c), StackTraceCompressor(1).filter(trace))
    }

    @Test
    fun traceWithoutRepeatsIsReturnedAsItIs() {
        val trace = arrayOf(frame("a"), frame("b"), frame("a"))
        // assertSame requires the same array instance back, not an equal copy.
        assertSame(trace, StackTraceCompressor(1).filter(trace))
    }
}
