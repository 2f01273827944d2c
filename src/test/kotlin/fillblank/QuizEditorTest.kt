/*
 * Checks QuizEditor on one line, "The cat sees the dog", with two blanks: 1 for "cat" and 2 for
 * "dog". Two placements carry those words: 200 for "cat" and 100 for "dog". Each edit is addressed
 * by line id and blank number and returns the resulting Quiz, which the tests inspect.
 */
package fillblank

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class QuizEditorTest {
    private fun editor() = QuizEditor(
        listOf(
            LineDraft(
                1, "The cat sees the dog",
                listOf(
                    SegmentBuilder.TextSegmentBuilder("The"),
                    SegmentBuilder.BlankBuilder("cat", true, 1, 10, null),
                    SegmentBuilder.TextSegmentBuilder("sees the"),
                    SegmentBuilder.BlankBuilder("dog", false, 2, 20, null),
                )
            )
        ),
        listOf(PlacementDraft(100, 20, "dog"), PlacementDraft(200, 10, "cat")),
    )

    /**
     * Only the blanks, in order: index 0 is blank 1 ("cat") and index 1 is blank 2 ("dog").
     */
    private fun blanks(quiz: Quiz) = quiz.lines.single().items.filterIsInstance<Segment.Blank>()

    @Test
    fun fillingEveryBlankCompletesTheQuizAndClearingReopensIt() {
        val editor = editor()
        // Placement 200 carries "cat", so blank 1 is both filled and correct.
        var quiz = editor.placeItem(1, 1, 200)
        assertTrue(blanks(quiz)[0].isFilled)
        assertTrue("focus moves to the next open blank", blanks(quiz)[1].isUsed)
        assertTrue(quiz.placements.single { it.id == 200 }.isUsed)
        assertFalse(quiz.isComplete)

        // Placement 100 carries "dog", so both blanks are now right.
        quiz = editor.placeItem(1, 2, 100)
        assertTrue(quiz.isComplete)

        // Clearing blank 1 returns placement 200 to the unused items.
        quiz = editor.clearBlank(1, 1)!!
        assertFalse(quiz.isComplete)
        assertFalse(quiz.placements.single { it.id == 200 }.isUsed)
        // A line id with no line gives null instead of a quiz.
        assertNull(editor.clearBlank(9, 1))
    }

    @Test
    fun onlyTheFocusedBlankTakesAnItemAndAWrongWordLeavesItUnfilled() {
        val editor = editor()
        var quiz = editor.placeItem(1, 2, 100)
        assertNull("blank 2 is not focused", blanks(quiz)[1].placement)

        // Blank 1 accepts "dog" but does not count as filled.
        quiz = editor.placeItem(1, 1, 100)
        assertEquals(100, blanks(quiz)[0].placement!!.id)
        assertFalse("a word for another blank does not fill it", blanks(quiz)[0].isFilled)
        assertTrue("focus stays on the wrongly filled blank", blanks(quiz)[0].isUsed)
    }
}
