/*
 * Robolectric tests of the answer rules of three practice view models: fill in the blank, rewrite
 * by tapping word chips, and sorting words back into order. Each is loaded with a ListeningItem
 * story and driven only through its own calls, with no views involved. A plain Application is
 * enough for the runner.
 */
package pelvetec

import app.listening2.model.PracticeItem
import app.listening2.model.PracticeLine
import com.obvara.pelvetec.data.ListeningItem
import fillblank.Segment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import pelvetec.viewmodel.ListeningViewModel
import sortmodel.SortViewModel
import viewmodel.RewriteViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListeningRulesTest {
    /**
     * Two lines, shared by the rewrite and sort tests; the fill-blank test builds its own one-line
     * story.
     */
    private val story = ListeningItem("s", "Story", null, listOf("I am", "the red river bank"))

    @Test
    fun fillBlankKeepsSingleSpacesAndCompletesOnlyWithTheRightWord() {
        val viewModel = ListeningViewModel()
        viewModel.loadStory(ListeningItem("s", "Story", null, listOf("the red river bank")))
        var quiz = viewModel.state.value
        assertEquals(listOf("the red river bank"), quiz.lines.map { it.text })
        // The one-line story yields exactly one blank, and the right chip is the placement whose
        // text equals the blank's.
        val blank = quiz.lines[0].items.filterIsInstance<Segment.Blank>().single()
        assertTrue(blank.isUsed)
        val right = quiz.placements.single { it.text == blank.text }
        assertFalse(quiz.isComplete)
        // A chip of another word: only one chip exists here, so a wrong id places nothing.
        assertFalse(viewModel.isAnswerCorrect(0, blank.id, right.id + 1))
        assertFalse(viewModel.state.value.isComplete)
        assertTrue(viewModel.isAnswerCorrect(0, blank.id, right.id))
        quiz = viewModel.state.value
        assertTrue(quiz.isComplete)
        // Selecting a filled blank takes its word out again, so the quiz is incomplete once more.
        viewModel.selectAt(0, blank.id)
        assertFalse(viewModel.state.value.isComplete)
    }

    @Test
    fun rewriteChecksEachTappedWordAgainstItsSlotAndCompletesWhenEveryLineIsWritten() {
        val viewModel = RewriteViewModel()
        viewModel.loadItem(story)
        // For each line, the single Rewrite item is selected and its text split on spaces gives
        // the hidden words in order. The chip labels come from the second half of rewriteState.
        for (line in viewModel.lines.value.indices) {
            val rewrite = viewModel.lines.value[line].items.filterIsInstance<com.obvara.pelvetec.data.rewrite.RewriteItem.Rewrite>().single()
            viewModel.select(rewrite)
            val hidden = rewrite.text.split(" ")
            val chips = viewModel.rewriteState.value.second.map { it.first }
            // With more than one hidden word, tapping the second word first is wrong: the first
            // slot records false. chooseWord(0) then empties that slot again.
            if (hidden.size > 1) {
                assertFalse(viewModel.checkAnswer(chips.indexOf(hidden[1])))
                assertEquals(false, viewModel.rewriteState.value.first[0]!!.third)
                viewModel.chooseWord(0)
                assertEquals(null, viewModel.rewriteState.value.first[0])
            }
            assertFalse(viewModel.isComplete())
            hidden.forEach { assertTrue(viewModel.checkAnswer(chips.indexOf(it))) }
            assertTrue(viewModel.lines.value[line].items.filterIsInstance<com.obvara.pelvetec.data.rewrite.RewriteItem.Rewrite>().single().solved)
        }
        assertTrue(viewModel.isComplete())
    }

    @Test
    fun sortStartsOutOfOrderAndIsCompleteOnceEveryWordSitsAtItsPlace() = runBlocking {
        // A line counts as completed only when its items stand in ascending index order.
        assertTrue(PracticeLine("a b", 0, mutableListOf(PracticeItem("a", 0), PracticeItem("b", 1))).isCompleted)
        assertFalse(PracticeLine("a b", 0, mutableListOf(PracticeItem("b", 1), PracticeItem("a", 0))).isCompleted)
        val viewModel = SortViewModel()
        viewModel.setItem(story)
        // List(2) calls first() twice on the same flow and keeps each result's sentence, one per
        // story line.
        val lines = viewModel.sortItems().let { flow -> List(2) { flow.first().sentence } }
        assertTrue(lines.none { it.isCompleted })
        assertFalse(viewModel.completedFlow().first())
        // Sorting each line's items in place by index and then calling checkCompleted switches the
        // completed flow to true.
        lines.forEach { it.items.sortBy { item -> item.index } }
        viewModel.checkCompleted()
        assertTrue(viewModel.completedFlow().first())
    }
}
