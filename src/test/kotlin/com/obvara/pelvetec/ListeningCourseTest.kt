/*
 * Runs the listening course activity, PelveTecActivity, against ContentServer, which is started
 * once for the whole class, launching it from a bare home activity through its start method. The
 * tests walk the nav host's flow: the story list and favourites, then a preview that speaks the
 * story into a cached wav and plays it. After that come fill in the blank, rewrite and sentence
 * sort, ending on the completed screen and back to the list. idleUntil steps the main looper 16 ms
 * at a time, with 20 ms real sleeps, until a condition holds or 10 s pass. current() returns the
 * nav host's primary fragment, so checks always follow the screen on display. Gestures are
 * produced as drag events, clicks and direct adapter moves.
 */
package com.obvara.pelvetec

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.pelvetec.Ids
import com.helper.ads.library.core.utils.ConfigKeys
import com.obvara.pelvetec.ui.listening.ListeningListFragment
import com.obvara.pelvetec.ui.main.PelveTecActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import android.speech.tts.TextToSpeech
import org.junit.Test
import app.pelvetec.StringIds
import app.listening2.PracticeAdapter
import com.obvara.pelvetec.ui.sort.SentenceSortFragment
import android.widget.LinearLayout
import com.obvara.pelvetec.ui.rewrite.ReWriteFragment
import android.view.DragEvent
import android.text.Spanned
import app.listening3.StatefulBlankSpan
import app.pelvetec.FeedbackStringIds
import com.obvara.pelvetec.ui.fillblank.FillBlankFragment
import java.io.FileInputStream
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import android.widget.ImageView
import app.pelvetec.DrawableIds
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ContentServer
import android.widget.ImageButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import android.speech.tts.Voice
import android.media.MediaPlayer
import com.obvara.pelvetec.ui.preview.PreviewFragment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListeningCourseTest {
    companion object {
        /**
         * The server lives for the whole class: it is started before the first test and stopped
         * after the last.
         */
        @BeforeClass @JvmStatic fun server() { ContentServer.start() }
        @AfterClass @JvmStatic fun stopServer() = ContentServer.stop()
    }

    /** Starts the course the way home does and returns it once the nav host shows its first screen. */
    private fun startCourse(language: String): PelveTecActivity = launchCourse(language).get()

    private fun launchCourse(language: String): ActivityController<PelveTecActivity> {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        PelveTecActivity.start(home, language, ConfigKeys(null, "module_native_enable", "module_inters_enable"))
        // The course is built from the intent that start sent from the home activity, so it
        // carries exactly the extras start set.
        val intent = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(PelveTecActivity::class.java, intent).setup()
    }

    private fun PelveTecActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(Ids.nav_host_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun idleUntil(condition: () -> Boolean) {
        // After 10 s of real time the loop simply stops without failing, and the assertion that
        // follows reports the failure. The final idle runs any tasks already due.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only attached rows are read, so the titles are those of rows currently laid out.
     */
    private fun RecyclerView.titles() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(Ids.title).text.toString() }

    @Test
    fun homeStartOpensTheStoryListOfTheLearnersLanguage() {
        val activity = startCourse("es")
        assertTrue(activity.current() is ListeningListFragment)
        val list = activity.findViewById<RecyclerView>(Ids.list)
        idleUntil { list.childCount > 0 }
        // The Spanish stories come back from the server in this order.
        assertEquals(listOf("Un día en el mercado", "El gato perdido"), list.titles())
        // The story's picture loads from the URL that the server hands out.
        val picture = list.getChildAt(0).findViewById<ImageView>(Ids.image)
        // The picture is polled because it loads asynchronously from the URL in the story data.
        idleUntil { picture.drawable != null }
        assertTrue(picture.drawable != null)
        assertEquals(View.GONE, activity.findViewById<View>(Ids.loading).visibility)
        activity.findViewById<View>(Ids.back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLanguageTheServerDoesNotOfferEndsTheLoadingWithAnEmptyList() {
        // "de" gets no stories from the server. The loading view must still go away, leaving the
        // list empty.
        val activity = startCourse("de")
        val loading = activity.findViewById<View>(Ids.loading)
        idleUntil { loading.visibility == View.GONE }
        assertEquals(View.GONE, loading.visibility)
        assertEquals(0, activity.findViewById<RecyclerView>(Ids.list).childCount)
    }

    /**
     * Gives the resource id the drawable was created from, so icons can be compared by id.
     */
    private fun ImageView.icon() = shadowOf(drawable).createdFromResId

    @Test
    fun aHeartMarksAFavouriteThatIsSavedAndTheHeaderHeartFiltersTheListToFavourites() {
        val course = launchCourse("en")
        val activity = course.get()
        val list = activity.findViewById<RecyclerView>(Ids.list)
        idleUntil { list.childCount > 0 }
        // The second row's heart switches from the small unfavourite icon to the small favourite
        // icon when clicked.
        val heart = list.getChildAt(1).findViewById<ImageView>(Ids.fav)
        assertEquals(DrawableIds.listening_practice_ic_un_fav_small, heart.icon())
        heart.performClick()
        assertEquals(DrawableIds.listening_practice_ic_fav_small, heart.icon())
        val header = activity.findViewById<ImageView>(Ids.btn_fav)
        // The header heart filters the list down to the one favourite, "The Lost Cat". A second
        // click restores all three rows and the unfavourite header icon.
        header.performClick()
        idleUntil { list.childCount == 1 }
        assertEquals(listOf("The Lost Cat"), list.titles())
        assertEquals(DrawableIds.listening_practice_ic_fav, header.icon())
        header.performClick()
        idleUntil { list.childCount == 3 }
        assertEquals(DrawableIds.listening_practice_ic_un_fav, header.icon())
        // The favourites are read after pause and stop. They are stored as a set of story ids
        // under "lang_code_en", and "en-2" is the only one saved.
        course.pause().stop()
        val saved = activity.getSharedPreferences("listening_practice_favorites_pref", 0).getStringSet("lang_code_en", null)
        assertEquals(setOf("en-2"), saved)
    }

    /** Opens the first story of the list and waits for its preview. */
    private fun openFirstStory(activity: PelveTecActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(Ids.list)
        idleUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        idleUntil { activity.current() is PreviewFragment }
        // The speech engine comes up.
        ShadowTextToSpeech.getLastTextToSpeechInstance()?.let {
            shadowOf(it).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
            shadowOf(it).onInitListener.onInit(TextToSpeech.SUCCESS)
        }
        return list
    }

    @Test
    fun previewSpeaksTheStoryToAFileAndPlaysIt() {
        // A Spanish voice is registered so the engine can speak "es"; without one, the voice
        // installer opens instead, as the next test shows.
        ShadowTextToSpeech.addVoice(Voice("es", Locale("es"), Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet()))
        // The wav is deleted first so the preview must synthesise it. Its path is the cache's
        // "synthesize" folder plus the story id, an underscore and the language.
        val wav = File(RuntimeEnvironment.getApplication().cacheDir, "synthesize/es-1_es.wav").apply { delete() }
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val activity = startCourse("es")
        openFirstStory(activity)
        assertEquals("Un día en el mercado", activity.findViewById<TextView>(Ids.title).text.toString())
        idleUntil { activity.findViewById<View>(Ids.loading).visibility == View.GONE }
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(wav, tts.lastSynthesizeToFile)
        // The synthesised text is the story's sentences run together without their full stops.
        assertEquals("Ana camina al mercado cada mañana Compra pan fresco y manzanas verdes El panadero siempre le sonríe",
            tts.lastSynthesizeToFileText)
        assertTrue(players.single().isPlaying)
        // The next container is hidden while the story plays and appears after 2 s of looper time.
        assertEquals(View.GONE, activity.findViewById<View>(Ids.next_container).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, activity.findViewById<View>(Ids.next_container).visibility)
    }

    @Test
    fun previewWithNoVoiceForTheLanguageOpensTheVoiceInstaller() {
        val activity = startCourse("es")
        openFirstStory(activity)
        var started: android.content.Intent? = null
        // Polls the activity's started intents until one appears, keeping it for the action check.
        idleUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, started?.action)
    }

    @Test
    fun previewReusesASpokenFileAndItsControlsSeekPauseAndSwitchView() {
        val wav = File(RuntimeEnvironment.getApplication().cacheDir, "synthesize/es-1_es.wav")
        // A 5 000-byte file makes the preview treat the story as already spoken. Its media info
        // gives a 20 000 ms duration, which the seek bar shows as a max of 20.
        wav.parentFile!!.mkdirs(); wav.writeBytes(ByteArray(5000))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.path), ShadowMediaPlayer.MediaInfo(20_000, 0))
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val activity = startCourse("es")
        openFirstStory(activity)
        // No speech engine is created when the spoken file exists.
        assertEquals(null, ShadowTextToSpeech.getLastTextToSpeechInstance())
        val player = players.single()
        assertTrue(player.isPlaying)
        assertEquals(20, activity.findViewById<SeekBar>(Ids.player).max)
        activity.findViewById<View>(Ids.play_pause).performClick()
        assertTrue(!player.isPlaying)
        shadowOf(player).setCurrentPosition(7_000)
        // Starting at 7 000 ms while paused, the clicks must leave the player at 2 000, 2 000 and
        // 7 000 ms. So a rewind or fast forward moves by 5 000 ms, and a second rewind from 2 000
        // leaves the position unchanged.
        for ((button, position) in listOf(Ids.rewind to 2_000, Ids.rewind to 2_000, Ids.fast_forward to 7_000)) {
            activity.findViewById<View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(position, player.currentPosition)
        }
        // Choosing the headset view hides the text, shows the animation and keeps the player, so
        // play_pause resumes the same player.
        activity.findViewById<RadioGroup>(Ids.view_options).check(Ids.headset)
        assertEquals(View.GONE, activity.findViewById<View>(Ids.text_container).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(Ids.lottie).visibility)
        activity.findViewById<View>(Ids.play_pause).performClick()
        assertTrue(player.isPlaying)
    }

    /** Opens the first English story and goes on from its (already spoken) preview to fill in the blank. */
    private fun openFillBlank(): PelveTecActivity {
        // The English file is written ahead so the preview skips synthesis, and every media source
        // reports a 1 000 ms duration.
        val wav = File(RuntimeEnvironment.getApplication().cacheDir, "synthesize/en-1_en.wav")
        wav.parentFile!!.mkdirs(); wav.writeBytes(ByteArray(5000))
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1_000, 0) }
        val activity = startCourse("en")
        openFirstStory(activity)
        // Two seconds of looper time let the next button appear, as in the preview test.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        activity.findViewById<View>(Ids.next_button).performClick()
        idleUntil { activity.current() is FillBlankFragment }
        return activity
    }

    /**
     * The four lines of the first English story as the exercise screens show them. blankAnswers
     * and writeAllLines derive the hidden words from these.
     */
    private val lines = listOf("Anna walks to the market every morning", "She buys fresh bread and green apples", "The baker always smiles at her", "And so do I")

    /** Drops the chip showing [word] on the focused blank of row [row]; returns the sound that played. */
    private fun PelveTecActivity.dropWord(row: Int, word: String, feedback: () -> MediaPlayer): DataSource {
        val chips = findViewById<RecyclerView>(Ids.placements)
        // The chip is the first one showing the word whose item is not used yet, so repeated words
        // are taken one at a time.
        val holder = (0 until chips.childCount).map { chips.getChildViewHolder(chips.getChildAt(it)) as ui.tts.LabelAdapter.LabelViewHolder }
            .first { it.item!!.text == word && !it.item!!.isUsed }
        val rows = findViewById<RecyclerView>(Ids.lines)
        // Reads every StatefulBlankSpan in the row's line. The drop waits until the line has
        // exactly one.
        fun focused() = (rows.getChildAt(row).findViewById<TextView>(Ids.line).text as Spanned).let { it.getSpans(0, it.length, StatefulBlankSpan::class.java) }
        idleUntil { focused().size == 1 }
        val lineRow = rows.getChildAt(row)
        val line = lineRow.findViewById<TextView>(Ids.line)
        val text = line.text as Spanned
        val blank = focused().single()
        val offset = text.getSpanStart(blank)
        // The drop point lies one pixel inside the blank's start: the left padding plus the
        // horizontal position of its first character, and the top padding plus the top of its
        // line.
        val x = line.totalPaddingLeft + line.layout.getPrimaryHorizontal(offset) + 1
        val y = line.totalPaddingTop + line.layout.getLineTop(line.layout.getLineForOffset(offset)) + 1f
        // The drag is replayed on the row view as start, drop and end, each event carrying the
        // chip item's id as local state.
        for (action in listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED)) {
            lineRow.dispatchDragEvent(DragEvent.obtain(action, x, y, 0f, 0f, 0, holder.item!!.id, null, null, null, null, false))
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The caller passes the feedback player, which here is the last one created, and its data
        // source is returned for comparison with the expected sound.
        return shadowOf(feedback()).dataSource
    }

    /**
     * Builds a data source from the raw resource's descriptor, offset and length. With the
     * descriptor transform set in the fill-blank test, two opens of the same resource compare
     * equal.
     */
    private fun sound(id: Int) = RuntimeEnvironment.getApplication().resources.openRawResourceFd(id).let { DataSource.toDataSource(it.fileDescriptor, it.startOffset, it.length) }

    @Test
    fun fillInTheBlankTakesDroppedWordsWithRightAndWrongSoundsClearsOnTapAndGoesOnWhenComplete() {
        // File descriptors are keyed by file size and offset, so data sources opened separately
        // for the same sound are equal.
        DataSource.setFileDescriptorTransform { fd, offset -> "${FileInputStream(fd).channel.size()}@$offset" }
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val activity = openFillBlank()
        val rows = activity.findViewById<RecyclerView>(Ids.lines)
        val answers = activity.blankAnswers()
        val chips = activity.findViewById<RecyclerView>(Ids.placements)
        // The chips hold exactly the hidden words; both lists are sorted because the chip order
        // need not match the rows.
        assertEquals(answers.sorted(), (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() }.sorted())
        val feedback = { players.last() }
        // The word of row 1 dropped on row 0 must play the wrong sound.
        val wrong = answers[1]
        assertEquals(sound(FeedbackStringIds.listening_practice_wrong), activity.dropWord(0, wrong, feedback))
        // Tapping the line clears the wrong word again.
        rows.getChildAt(0).findViewById<View>(Ids.line).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Dropping each hidden word on its own row plays the correct sound, and once all four rows
        // are filled the next container shows.
        answers.forEachIndexed { row, word ->
            assertEquals(sound(FeedbackStringIds.listening_practice_correct), activity.dropWord(row, word, feedback))
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(Ids.next_container).visibility)
    }

    /** The hidden words of each fill-blank row, read off the lines as they show. */
    private fun PelveTecActivity.blankAnswers(): List<String> {
        val rows = findViewById<RecyclerView>(Ids.lines)
        idleUntil { rows.childCount == 4 }
        val shown = lines.indices.map { rows.getChildAt(it).findViewById<TextView>(Ids.line).text.toString() }
        // The blank is taken as a single ':' in the shown text, with the prefix before it and the
        // suffix after it matching the line, so the word lies between them. For a shown "And so do
        // :", index 10 and an empty suffix give substring(10, 11) = "I".
        return lines.zip(shown).map { (line, text) -> line.substring(text.indexOf(':'), line.length - (text.length - text.indexOf(':') - 1)) }
    }

    /** Goes from the course start through fill in the blank to the rewrite screen. */
    private fun openRewrite(): PelveTecActivity {
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val activity = openFillBlank()
        // Fills every blank correctly so the next button appears.
        activity.blankAnswers().forEachIndexed { row, word -> activity.dropWord(row, word) { players.last() } }
        activity.findViewById<View>(Ids.next_button).performClick()
        idleUntil { activity.current() is ReWriteFragment }
        return activity
    }

    /** Writes every line back; the first time, a wrong first word is put in and taken back out. */
    private fun PelveTecActivity.writeAllLines() {
        val rows = findViewById<RecyclerView>(Ids.lines)
        idleUntil { rows.childCount == 4 }
        val slots = findViewById<LinearLayout>(Ids.rewrite_text)
        val chips = findViewById<LinearLayout>(Ids.rewrite_item)
        fun chip(word: String) = (0 until chips.childCount).map { chips.getChildAt(it) as TextView }.first { it.text.toString() == word }
        for ((row, line) in lines.withIndex()) {
            // The hidden words are the second half of the line. "The baker always smiles at her"
            // has 6 words and hides "smiles at her"; "And so do I" has 4 and hides "do I".
            val hidden = line.split(" ").let { it.subList(it.size / 2, it.size) }
            rows.getChildAt(row).findViewById<View>(Ids.line).performClick()
            // Clicking the line opens it for rewriting, with one slot for each hidden word.
            idleUntil { slots.childCount == hidden.size }
            if (row == 0) {
                // A wrong first word stays in its slot until it is tapped away.
                chip(hidden[1]).performClick()
                idleUntil { (slots.getChildAt(0) as TextView).text.toString() == hidden[1] }
                slots.getChildAt(0).performClick()
                idleUntil { (slots.getChildAt(0) as TextView).text.isEmpty() }
            }
            // The next button stays hidden while any line is still unwritten.
            assertEquals(View.GONE, findViewById<View>(Ids.next_button).visibility)
            hidden.forEach { chip(it).performClick(); shadowOf(Looper.getMainLooper()).idle() }
            // Once its hidden words are tapped in order, the row shows the whole line again.
            idleUntil { rows.getChildAt(row).findViewById<TextView>(Ids.line).text.toString() == line }
        }
        idleUntil { findViewById<View>(Ids.next_button).visibility == View.VISIBLE }
    }

    @Test
    fun rewriteTakesTappedWordsInOrderLetsAWrongOneBeTakenBackAndGoesOnWhenEveryLineIsWritten() {
        val activity = openRewrite()
        activity.writeAllLines()
        assertEquals(View.VISIBLE, activity.findViewById<View>(Ids.next_button).visibility)
    }

    @Test
    fun sentenceSortMarksEachSortedLineAndEndsWithTheCompletedScreenBackToTheList() {
        val activity = openRewrite()
        activity.writeAllLines()
        activity.findViewById<View>(Ids.next_button).performClick()
        idleUntil { activity.current() is SentenceSortFragment }
        val rows = activity.findViewById<RecyclerView>(Ids.lines)
        // Waits on the adapter's item count, since rows off screen are not attached as children.
        idleUntil { rows.adapter!!.itemCount == 4 }
        // One tip layer shows, the sort tip's once; none is left from the screens before.
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        val tip = activity.getString(StringIds.listening_practice_sort_tip)
        idleUntil { tip in content.texts() }
        // The content view holds the screen and exactly one tip layer, and the sort tip appears
        // only once.
        assertEquals(2, content.childCount)
        assertEquals(1, content.texts().count { it == tip })
        for (row in 0 until 4) {
            rows.scrollToPosition(row)
            idleUntil { rows.findViewHolderForAdapterPosition(row) != null }
            val line = rows.findViewHolderForAdapterPosition(row)!!.itemView
            val words = line.findViewById<RecyclerView>(Ids.sentences)
            val adapter = words.adapter as PracticeAdapter
            assertEquals(View.GONE, line.findViewById<View>(Ids.blocker).visibility)
            assertEquals(View.GONE, activity.findViewById<View>(Ids.next_container).visibility)
            // What a long-press drag does: move each word to its place.
            for (place in 0 until adapter.itemCount) {
                // Each place takes the word whose index equals that place, and a move is made only
                // where the word is not already there. Once a line is in order, its blocker shows.
                val from = adapter.lineState.items.indexOfFirst { it.index == place }
                if (from != place) adapter.onItemMoved(from, place)
            }
            assertEquals(View.VISIBLE, line.findViewById<View>(Ids.blocker).visibility)
        }
        idleUntil { activity.findViewById<View>(Ids.next_container).visibility == View.VISIBLE }
        activity.findViewById<View>(Ids.next_button).performClick()
        // After next, the completed container shows, and done leads back to the story list.
        assertEquals(View.VISIBLE, activity.findViewById<View>(Ids.completed_container).visibility)
        activity.findViewById<View>(Ids.done).performClick()
        idleUntil { activity.current() is ListeningListFragment }
        assertTrue(activity.current() is ListeningListFragment)
        // Only the screen is left in the content view: no tip layer remains.
        assertEquals(1, content.childCount)
    }

    /**
     * Collects the text of every TextView under this view, depth first; other leaf views give
     * nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun exerciseScreensLoopTheStoryReadALineAloudAndShowTheirFirstTipOnce() {
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val activity = openFillBlank()
        val tip = activity.getString(StringIds.listening_practice_fill_blank_tip)
        val content = activity.findViewById<View>(android.R.id.content)
        idleUntil { tip in content.texts() }
        assertTrue(tip in content.texts())
        // The tip of an option at the foot of the screen shows inside the window.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // The tip layer is taken as the content view's last child, and its label as the layer's
        // last child. The check requires the label to lie within the root view's height.
        val layer = (content as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) } as android.view.ViewGroup
        val label = layer.getChildAt(layer.childCount - 1)
        val at = IntArray(2).also { label.getLocationInWindow(it) }
        assertTrue(label.height > 0 && at[1] >= 0 && at[1] + label.height <= content.rootView.height)
        // A tap on the tip's layer dismisses it.
        layer.performClick()
        assertTrue(tip !in content.texts())
        // The story loops behind the exercise; its button shows once the file is prepared.
        idleUntil { activity.findViewById<View>(Ids.play_pause).visibility == View.VISIBLE }
        val story = players.last()
        // The story player loops behind the exercise.
        assertTrue(story.isLooping)
        activity.findViewById<View>(Ids.play_pause).performClick()
        assertTrue(story.isPlaying)
        // Reading a line aloud pauses the story.
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // The engine is reported as started so the line's speech button can speak.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        activity.findViewById<RecyclerView>(Ids.lines).getChildAt(0).findViewById<View>(Ids.tts).performClick()
        assertEquals(lines[0], shadowOf(tts).lastSpokenText)
        assertTrue(!story.isPlaying)
        // Back to the preview and on again: the tip is not shown a second time.
        activity.findViewById<View>(Ids.back).performClick()
        idleUntil { activity.current() is PreviewFragment }
        activity.findViewById<View>(Ids.next_button).performClick()
        idleUntil { activity.current() is FillBlankFragment }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(tip !in content.texts())
    }
}
