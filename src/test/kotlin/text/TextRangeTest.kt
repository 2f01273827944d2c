package text

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TextRangeTest {
    private fun range(start: Int, end: Int) = TextRange((start.toLong() shl 32) or end.toLong())

    @Test
    fun packedRangeGivesItsEndsInStoredOrder() {
        val reversed = range(7, 3)
        assertEquals(7, reversed.start)
        assertEquals(3, reversed.end)
        assertEquals(3, reversed.min)
        assertEquals(7, reversed.max)
        assertFalse(reversed.collapsed)
        assertTrue(range(4, 4).collapsed)
        assertEquals("TextRange(7, 3)", reversed.toString())
        assertEquals(range(3, 7), range(3, 7))
        assertNotEquals(range(3, 7), reversed)
        assertEquals(TextRange.Zero, range(0, 0))
    }
}
