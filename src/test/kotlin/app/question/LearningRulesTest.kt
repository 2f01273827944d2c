/*
 * Runs the learning session, fast repeating and the quiz adapters against an in-memory all_words
 * table. The table holds eight English/Spanish pairs in category 1, with ids such as "en_3" and
 * "es_3"; every pair except index 4 ("please"/"por favor") starts as learned. The view models load
 * their data off the test thread, so each read goes through await(), which keeps running the main
 * looper until a value arrives. The flags helper reads a word's learned and difficult flags back
 * from the table, so the tests can check what the view models saved.
 */
package app.question

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.lang.LanguagePreferences
import app.question.ui.KeywordQuizViewModel
import app.vocab.Question
import com.caldario.learnanewlanguage.db.AllLangDatabase
import com.caldario.learnanewlanguage.db.entity.EWord
import com.caldario.learnanewlanguage.ui.repeat.FastRepeatingViewModel
import com.caldario.learnanewlanguage.ui.repeat.FastRepeatingViewModel.QuestionState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quiz2.OptionAdapter
import app.quiz2.TagAdapter
import app.vocab.ChoiceItem
import app.vocab.WritingItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/** The rules the learning session and fast repeating rest on, over a real all_words table. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LearningRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * English is the chosen language and Spanish the one saved as being learned.
     */
    private val prefs = LanguagePreferences(context).apply {
        setSelectedLocale(Locale("en"))
        saveLocale(Locale("es"), true)
    }
    private lateinit var db: AllLangDatabase

    private val english = listOf("hello", "thank you", "goodbye", "good morning", "please", "yes", "no", "water")
    private val spanish = listOf("hola", "gracias", "adios", "buenos dias", "por favor", "si", "no", "agua")

    @Before
    fun words() = runBlocking {
        // Main thread queries are allowed because the test and its runBlocking reads query the
        // database from the test thread.
        db = Room.inMemoryDatabaseBuilder(context, AllLangDatabase::class.java).allowMainThreadQueries().build()
        val rows = english.indices.flatMap { i ->
            listOf(
                EWord("en_$i", i, "en", 1, english[i], "meaning $i", i != 4, false, false),
                EWord("es_$i", i, "es", 1, spanish[i], "significado $i", i != 4, false, false),
            )
        }
        db.allWordDao().insertAll(rows)
    }

    @After
    fun close() = db.close()

    /**
     * Tries up to 400 times, about four seconds: runs the main looper, returns the first non-null
     * read, otherwise sleeps 10 ms; after the last try it throws.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("nothing arrived")
    }

    /**
     * Takes the language from the id's prefix before '_' and returns the word's learned and
     * difficult flags from the first list that category 1 emits.
     */
    private fun flags(id: String) = runBlocking {
        db.allWordDao().observeKeywords(id.substringBefore('_'), 1).first().first { it.id == id }.let { it.learned to it.difficult }
    }

    @Test
    fun aSessionAsksSixQuestionsEachWithOneRightAnswer() {
        val vm = KeywordQuizViewModel(SavedStateHandle(mapOf("categoryId" to 1, "mixedQuestion" to false)), prefs, db)
        val keyword = await { vm.keywordFlow.value }
        val questions = keyword.questions
        // A session has six questions: the first is a translation and the fourth builds the word
        // from letter tiles.
        assertEquals(6, questions.size)
        assertTrue(questions[0] is Question.TranslationQuestion)
        val tiles = questions[3] as Question.CharacterQuestion
        // The tiles hold the word's letters plus three extra ones.
        assertEquals(keyword.keyword.count { !it.isWhitespace() } + 3, tiles.chars.size)
        questions.filterIsInstance<Question.ChoiceQuestion>().forEach { q ->
            assertTrue(q.items.size == 4 || q.items.size == 6)
            assertEquals(1, q.items.count { it.correct })
            // A choice asks one side of the pair and answers with the other.
            val other = if (spanish.contains(q.word)) english else spanish
            assertTrue(other.contains(q.items.single { it.correct }.text))
        }
    }

    @Test
    fun wrongAnswersAndTheEndOfASessionAreSavedInAllWords() {
        val vm = KeywordQuizViewModel(SavedStateHandle(mapOf("categoryId" to 1, "mixedQuestion" to true)), prefs, db)
        val keyword = await { vm.keywordFlow.value }
        // Hard mode asks a difficult or unlearned word: here the only unlearned one.
        assertEquals("es_4", keyword.id)
        // After two recorded views the word is marked learned, which the await waits for.
        vm.recordView()
        vm.recordView()
        await { flags(keyword.id).takeIf { it.first } }
        vm.saveProgress()
        // saving the session also marks the word as difficult, so both flags end up true.
        assertEquals(true to true, await { flags(keyword.id).takeIf { it.second } })
    }

    @Test
    fun fastRepeatAsksEachLearnedWordUntilTheRoundEnds() {
        val vm = FastRepeatingViewModel(SavedStateHandle(mapOf("categoryId" to 1)), prefs, db)
        val first = await { vm.questions.value as? QuestionState.Question }
        // Only the seven learned words take part, so "por favor" is never asked.
        assertEquals(7, first.count)
        val asked = mutableListOf(first.keyword)
        var q = first
        while (q.index + 1 < q.count) {
            assertEquals(1, q.choices.count { it.correct })
            assertEquals(english[spanish.indexOf(q.keyword)], q.choices.single { it.correct }.text)
            // Completing skip with false moves on to the next question, whose index must be one
            // higher.
            q.skip.complete(false)
            val index = q.index
            q = await { (vm.questions.value as QuestionState.Question).takeIf { it.index == index + 1 } }
            asked += q.keyword
        }
        assertEquals(spanish.toSet() - "por favor", asked.toSet())
        // Losing all hearts ends the round early; the next round starts at its first word.
        q.skip.complete(true)
        await { vm.questions.value as? QuestionState.Finished }
        vm.skipToNext()
        // A new question object at index 0 shows that the next round has begun; the identity check
        // keeps the old one from matching.
        await { (vm.questions.value as? QuestionState.Question)?.takeIf { it !== q && it.index == 0 } }
    }

    @Test
    fun tilesBuildTheAnswerAndChoicesReportTheirCorrectness() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val typed = mutableListOf<String>()
        // The adapter reports the answer as it stands after each change.
        val tiles = TagAdapter("", typed::add)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = tiles }
        activity.setContentView(list)
        // Four tiles, one per letter of "nsoi", each with its position as id.
        tiles.submitList("nsoi".mapIndexed { i, c -> WritingItem(i, c.toString()) })
        shadowOf(Looper.getMainLooper()).idle()
        // No space before the first letter nor two in a row; each tile is picked once.
        tiles.appendSeparator()
        "no".forEach { tiles.selectByText(it.toString()) }
        tiles.appendSeparator()
        tiles.appendSeparator()
        "sio".forEach { tiles.selectByText(it.toString()) }
        // The leading separator is dropped, "no" picks n and o, the two separators give a single
        // space, and of "sio" only s and i are picked because o is already used: "no si".
        assertEquals("no si", typed.last())
        tiles.removeLastItem()
        // Removing the last item takes away the i.
        assertEquals("no s", typed.last())
        val picked = mutableListOf<Boolean>()
        // Each tap reports whether the tapped option is correct.
        val options = OptionAdapter { picked += it.correct }
        list.adapter = options
        options.submitList(listOf(ChoiceItem("hola", false), ChoiceItem("adios", true)))
        shadowOf(Looper.getMainLooper()).idle()
        // Measuring and laying out the list creates the view holders that the taps need.
        list.measure(1000, 1000); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The correct option, then the wrong one, in tap order.
        assertEquals(listOf(true, false), picked)
        // An answered option takes no second tap.
        assertFalse(list.findViewHolderForAdapterPosition(1)!!.itemView.isClickable)
    }
}
