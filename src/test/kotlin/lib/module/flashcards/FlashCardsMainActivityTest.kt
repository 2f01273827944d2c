/*
 * Runs the flash-card module under Robolectric. Each test launches it from the intent that
 * FlashCardsMainActivity.start records, then waits until its view model holds card pairs. Helpers
 * read the screen on show through view bindings, the tour overlay (the content view's last child)
 * and the cards in the board's two columns. The tests cover how the word list is built from
 * caller, bundled and server words, the error dialog and retry, the timed match game with its
 * tour, combo and summary, exiting, the all-words list, and the first-session flag. One test
 * points the content.data.dir property at a temporary folder, and tearDown clears it.
 */
package lib.module.flashcards

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.flashcards.binding.FlashCardsAllWordsBinding
import app.flashcards.binding.FlashCardsGameBinding
import app.flashcards.binding.FlashCardsIntroBinding
import app.flashcards.binding.FlashCardsSummaryBinding
import callback.WordSelectionCallback
import com.helper.ads.library.core.utils.ConfigKeys
import kotlinx.coroutines.runBlocking
import model.FlashcardItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import remote.Result
import stubs.ContentServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = FlashCardsMainActivityTest.HostApp::class, qualifiers = "w400dp-h1000dp")
class FlashCardsMainActivityTest {

    /** The host application's part: un-learns a word that the all-words list hands back. */
    class HostApp : Application(), WordSelectionCallback {
        /**
         * Records each word handed back together with the target and source language, in that
         * order, so tests can check what the all-words list un-learned.
         */
        val unlearned = mutableListOf<List<String>>()
        override fun markLearnedKeyword(wordModel: FlashcardItem, targetLang: String, sourceLang: String) {
            unlearned += listOf(wordModel.word, targetLang, sourceLang)
        }
    }

    private lateinit var activity: FlashCardsMainActivity

    @After
    fun tearDown() {
        // Also cleared here in case a test failed before clearing it, so later tests read the
        // usual content.
        System.clearProperty("content.data.dir")
    }

    private fun idle(ms: Long = 0) {
        // With no time given, this runs only the tasks already due. Otherwise it moves the clock
        // on by ms and runs what falls due.
        if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)) else shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls up to 200 times: it drains the looper, checks, then sleeps 25 ms of real time, so
     * background work can post its results back. After about 5 s it fails with the given
     * description.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(200) {
            idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Starts the module the way home does, through FlashCardsMainActivity.start and its intent. */
    private fun launch(native: Array<String>, target: Array<String>, source: String = "en", targetLanguage: String = "es") {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // source and targetLanguage are language codes, and native and target are parallel arrays
        // of the caller's own word pairs.
        FlashCardsMainActivity.start(
            home, ConfigKeys(null, "module_native_enable", "module_inters_enable"), source, targetLanguage, native, target
        )
        // The home activity's shadow holds the intent that start sent, instead of launching it.
        val intent: Intent = shadowOf(home).nextStartedActivity
        activity = Robolectric.buildActivity(FlashCardsMainActivity::class.java, intent).setup().get()
        // A failed load also sets cardPairs, as the malformed-index test shows, so this wait ends
        // on success or on error.
        waitUntil("the card pairs") { viewModel().cardPairs.value != null }
        idle()
    }

    /**
     * Returns the view model scoped to the activity, creating it only if none exists yet.
     */
    private fun viewModel() = androidx.lifecycle.ViewModelProvider(activity)[FlashcardsViewModel::class.java]
    private fun destination() = activity.findNavController(FlashCardsIds.flash_cards_nav_host_fragment).currentDestination?.id
    private fun screen(): View = activity.supportFragmentManager.findFragmentById(FlashCardsIds.flash_cards_nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!.requireView()
    /**
     * Casts without checking, so call it only after a successful load.
     */
    private fun pairs() = (viewModel().cardPairs.value as Result.SuccessResult).data

    private fun startGame() {
        FlashCardsIntroBinding.bind(screen()).btnStart.performClick()
        idle()
        assertEquals(FlashCardsIds.flash_cards_flashcardsgamefragment, destination())
        // 100 ms more lets the game set up its board and tour after navigating.
        idle(100)
    }

    /**
     * The tour is found as the content view's last child. If that child has no img_highlight, no
     * tour is showing and the result is empty.
     */
    private fun overlayTexts(): List<String> {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val overlay = content.getChildAt(content.childCount - 1)
        if (overlay.findViewById<View>(FlashCardsIds.img_highlight) == null) return emptyList()
        val texts = mutableListOf<String>()
        // Collects the text of every TextView in the overlay, depth first.
        fun walk(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(overlay)
        return texts
    }

    /**
     * Taps the top child of the content view. While the tour is showing, this moves the tour to
     * its next step.
     */
    private fun tapOverlay() {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        content.getChildAt(content.childCount - 1).performClick()
        idle()
    }

    private fun game() = FlashCardsGameBinding.bind(screen())

    /**
     * Column 0 holds source words and column 1 target words. Only cards laid out on screen and
     * still clickable are considered, and first throws when none matches.
     */
    private fun card(column: Int, word: String): View {
        val board = game().matchGameView.getChildAt(0) as ViewGroup
        val recycler = board.getChildAt(column) as RecyclerView
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(FlashCardsIds.text).text == word && it.isClickable }
    }

    /**
     * A match is a tap on a source card, then a tap on a target card, with the looper drained
     * after each tap.
     */
    private fun match(source: String, target: String) {
        card(0, source).performClick()
        idle()
        card(1, target).performClick()
        idle()
    }

    /** A user learning Italian, a language of the app that the word server has no list for. */
    @Test
    fun startShowsIntroWithCallerWordsFirstThenAssetWords() {
        // Italian, with one caller pair.
        launch(arrayOf("hello"), arrayOf("ciao"), targetLanguage = "it")

        assertEquals(FlashCardsIds.flash_cards_flashcardsintrofragment, destination())
        val intro = FlashCardsIntroBinding.bind(screen())
        assertTrue(intro.btnStart.isEnabled)
        assertEquals(intro.btnStart, intro.switcherStart.currentView)
        val words = pairs().map { it.source.word to it.target.word }
        // Ten pairs: the caller's pair comes first, and bundled words fill the rest.
        assertEquals(10, words.size)
        assertEquals("hello" to "ciao", words[0])
        // Index 2 holds a bundled word, so bundled words follow the caller's.
        assertEquals("water" to "acqua", words[2])
        startGame()

        // A language with no bundled word file keeps the caller's words.
        launch(arrayOf("hello"), arrayOf("hallo"), targetLanguage = "nl")
        // The Dutch list is just the one caller pair, with no bundled words added.
        assertEquals(listOf("hello" to "hallo"), pairs().map { it.source.word to it.target.word })
    }

    @Test
    fun emptyWordListLoadsFromServerAndABoardOfFewerThanFiveCardsPlays() {
        ContentServer.start()
        // No caller words and German as the target, so the words come from the server.
        launch(emptyArray(), emptyArray(), targetLanguage = "de")

        val words = pairs().map { it.source.word to it.target.word }
        assertEquals(listOf("apple" to "Apfel", "dog" to "Hund", "car" to "Auto", "window" to "Fenster"), words)
        // Every server word arrives locked on both sides.
        assertTrue(pairs().all { it.source.locked && it.target.locked })

        startGame()
        val board = game().matchGameView.getChildAt(0) as ViewGroup
        // Only four pairs exist, so each column holds four cards instead of the five the full game
        // uses.
        assertEquals(4, (board.getChildAt(0) as RecyclerView).adapter!!.itemCount)
        // All four target cards are laid out as views.
        assertEquals(4, (board.getChildAt(1) as RecyclerView).childCount)
    }

    @Test
    fun malformedIndexShowsTheErrorDialogAndTryAgainLoads() {
        ContentServer.start()
        // A unique temporary folder per run, holding a languages.json that cannot be parsed.
        val data = File(System.getProperty("java.io.tmpdir"), "flashcards-data-${System.nanoTime()}")
        File(data, "flashcards").mkdirs()
        File(data, "flashcards/languages.json").writeText("{not json")
        System.setProperty("content.data.dir", data.path)
        launch(emptyArray(), emptyArray())

        // Loading fails: the result is an error, an alert dialog is showing and start is disabled.
        assertTrue(viewModel().cardPairs.value is Result.ErrorResult)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertFalse(FlashCardsIntroBinding.bind(screen()).btnStart.isEnabled)

        // Cleared before trying again, so the retry reads the usual data and succeeds.
        System.clearProperty("content.data.dir")
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the words after trying again") { viewModel().cardPairs.value is Result.SuccessResult }
        idle()
        // The retry loads the default Spanish target, and the first server word is apple/manzana.
        assertEquals("apple" to "manzana", pairs().first().let { it.source.word to it.target.word })
        assertTrue(FlashCardsIntroBinding.bind(screen()).btnStart.isEnabled)
    }

    @Test
    fun tourThenMatchingWithComboEndsWithTimeAndNewBestOnSummary() {
        launch(arrayOf("hello"), arrayOf("hola"))
        startGame()

        // In a first session the tour opens with the timer highlight.
        val tour = overlayTexts()
        assertTrue(tour.toString(), tour.contains(activity.getString(FlashCardsStrings.flash_cards_highlight_time_text)))
        val time = game().txtTime.text.toString()
        idle(2000)
        // The timer stays frozen during 2 s of tour.
        assertEquals("the timer waits for the tour", time, game().txtTime.text.toString())
        tapOverlay()
        assertTrue(overlayTexts().contains(activity.getString(FlashCardsStrings.flash_cards_highlight_card_count)))
        tapOverlay()
        // Two taps end the tour.
        assertTrue(overlayTexts().isEmpty())
        idle(1000)
        // One second after the tour ends, the 30-second timer reads 00:29.
        assertEquals("00:29", game().txtTime.text.toString())

        val all = pairs()
        match(all[0].source.word, all[0].target.word)
        match(all[1].source.word, all[1].target.word)
        // Two correct matches in a row give a combo of x2.
        assertEquals("x2", game().txtComboCount.text.toString())
        // Of the first five pairs, which the test expects to be on the board, takes the three not
        // yet matched.
        val shown = (0 until 5).map { all[it] }.filter { it != all[0] && it != all[1] }
        // Pairing the source of one with the target of another is a miss: the combo drops to x0
        // and the wrong text shows.
        match(shown[0].source.word, shown[1].target.word)
        assertEquals("x0", game().txtComboCount.text.toString())
        assertEquals(activity.getString(FlashCardsStrings.flash_cards_wrong_text), game().txtInfo.text.toString())
        // Waits 1.1 s of simulated time before matching again, as the rounds below do.
        idle(1100)

        var done = 2
        repeat(4) {
            // runCatching turns a card that is not on the board into "skip it", so each round
            // matches only the pairs on show.
            val onBoard = all.drop(2).filter { p -> runCatching { card(0, p.source.word) }.isSuccess }
            onBoard.forEach { match(it.source.word, it.target.word); done++ }
            // Waits between rounds, but not after the last pair. Four rounds are enough for the
            // eight pairs left after the first two.
            if (done < all.size) idle(1100)
        }
        // All ten pairs are matched.
        assertEquals(10, done)
        assertEquals(activity.getString(FlashCardsStrings.flash_cards_card_count, 10, 10), game().txtCardCount.text.toString())
        waitUntil("the summary") { idle(200); destination() == FlashCardsIds.flash_cards_flashcardssummaryfragment }
        idle()

        val summary = FlashCardsSummaryBinding.bind(screen())
        assertEquals("10", summary.txtTotalCorrectValue.text.toString())
        // The best combo is x8: the miss reset it, then all eight remaining pairs were matched
        // without another miss.
        assertEquals("x8", summary.txtBestComboValue.text.toString())
        // With no earlier best, this finish counts as a new score and shows confetti.
        assertEquals(activity.getString(FlashCardsStrings.flash_cards_new_score), summary.txtHead.text.toString())
        assertEquals(View.VISIBLE, summary.imgConfetti.visibility)
        val best = runBlocking { flashcards.prefs.getBestTime(activity) }
        // The stored best time, in milliseconds, lies within the 30-second game.
        assertTrue(best in 1000L..30000L)

        summary.btnTryAgain.performClick()
        idle()
        // Try again restarts the game.
        assertEquals(FlashCardsIds.flash_cards_flashcardsgamefragment, destination())
    }

    @Test
    fun timeOutEndsWithScoreKeepsTheHigherBestAndCloseGoesToIntro() {
        runBlocking {
            // Marks the first session as over, so no tour shows, and stores a best score of 5.
            flashcards.prefs.updateFirstSession(RuntimeEnvironment.getApplication())
            flashcards.prefs.saveBestScore(RuntimeEnvironment.getApplication(), 5)
        }
        launch(arrayOf("hello"), arrayOf("hola"))
        startGame()
        assertTrue("no tour after the first session", overlayTexts().isEmpty())
        val all = pairs()
        match(all[0].source.word, all[0].target.word)
        // 30.5 s runs the 30-second timer out with only one pair matched.
        idle(30_500)
        waitUntil("the summary") { destination() == FlashCardsIds.flash_cards_flashcardssummaryfragment }
        idle()
        val summary = FlashCardsSummaryBinding.bind(screen())
        assertEquals("1", summary.txtTotalCorrectValue.text.toString())
        // A score of 1 does not beat 5: the best stays 5, no confetti shows and the stored best is
        // not overwritten.
        assertEquals("5", summary.txtBestScoreValue.text.toString())
        assertEquals(View.GONE, summary.imgConfetti.visibility)
        assertEquals(5, runBlocking { flashcards.prefs.getBestScore(activity) })

        summary.imgExit.performClick()
        idle()
        // The exit icon on the summary returns to the intro.
        assertEquals(FlashCardsIds.flash_cards_flashcardsintrofragment, destination())
    }

    @Test
    fun exitAsksFirstThenReturnsToIntro() {
        launch(arrayOf("hello"), arrayOf("hola"))
        startGame()
        // Two taps end the tour, so the game's own controls receive clicks.
        tapOverlay(); tapOverlay()

        // Back asks before leaving, and cancel closes the dialog and keeps the game.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(FlashCardsIds.btn_cancel).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(FlashCardsIds.flash_cards_flashcardsgamefragment, destination())

        // The exit icon asks the same question, and confirming goes to the intro.
        game().imgExit.performClick()
        idle()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(FlashCardsIds.btn_exit).performClick()
        idle()
        assertEquals(FlashCardsIds.flash_cards_flashcardsintrofragment, destination())
    }

    @Test
    fun cardCounterOpensAllWordsWhereTheCrossUnlearnsAWord() {
        launch(arrayOf("hello"), arrayOf("hola"))
        startGame()
        tapOverlay(); tapOverlay()

        // The card counter opens the all-words list holding all ten words.
        game().cardCardCount.performClick()
        idle()
        assertEquals(FlashCardsIds.flash_cards_flashcardsallwordsfragment, destination())
        val list = FlashCardsAllWordsBinding.bind(screen()).recyclerWords
        assertEquals(10, list.adapter!!.itemCount)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(FlashCardsIds.txt_word).text == "hola" }
        // The row recycled for a locked (module) word: its lock un-learns nothing.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Binds the hola row's holder to position 1, a locked word.
        adapter.onBindViewHolder(list.getChildViewHolder(row), 1)
        row.findViewById<View>(FlashCardsIds.img_remove).performClick()
        assertTrue((activity.application as HostApp).unlearned.isEmpty())
        // Bound to position 0, the caller's own hola, the cross un-learns it.
        adapter.onBindViewHolder(list.getChildViewHolder(row), 0)
        row.findViewById<View>(FlashCardsIds.img_remove).performClick()
        idle()

        // The host gets word, target language and source language, and the activity finishes with
        // hola as its result word.
        assertEquals(listOf(listOf("hola", "es", "en")), (activity.application as HostApp).unlearned)
        assertTrue(activity.isFinishing)
        assertEquals("hola", shadowOf(activity).resultIntent.getStringExtra(FlashCardsMainActivity.KEY_RESULT_WORD))
    }

    @Test
    fun learnNewWordsAsksHomeForPhrasalWordsAndCloses() {
        launch(arrayOf("hello"), arrayOf("hola"))
        startGame()
        tapOverlay(); tapOverlay()
        game().cardCardCount.performClick()
        idle()

        FlashCardsAllWordsBinding.bind(screen()).btnLearnNewWords.performClick()
        idle()
        // The module asks home for phrasal words through a broadcast with this action, then
        // finishes.
        val sent = shadowOf(activity.application).broadcastIntents.map { it.action }
        assertTrue(sent.contains("ACTION_OPEN_PHRASAL_WORDS"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun firstSessionIsReportedOnce() {
        val ctx = RuntimeEnvironment.getApplication()
        runBlocking {
            // Only the first call reports a first session, and later calls see it as already
            // recorded.
            assertTrue(flashcards.prefs.updateFirstSession(ctx))
            assertFalse(flashcards.prefs.updateFirstSession(ctx))
        }
    }
}
