/*
 * Drives the conversation module under Robolectric. Each test opens the module from a bare host
 * activity, using the intent that ConversationLingo.start records, and tells the text-to-speech
 * engine that it started. It then steps the main looper so that lines load and are spoken. Shared
 * helpers find the screen the navigation host shows, wait for the conversation list to fill, and
 * record each spoken line with the voice active when it was spoken. The tests cover alternating
 * voices, the offline dialog and reconnect, the missing-voices dialog, recovery after a speech
 * error, role-play and loading saved translations.
 */
package com.velberel.module.libraryconversationlingo

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.LocalRepository
import com.caldario.learnanewlanguage.App
import com.google.firebase.FirebaseApp
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.CoreSharedPreferences
import lib.module.core.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import stubs.ContentServer
import translate.WordListViewModel
import java.time.Duration
import java.util.Locale

/**
 * The rules under the conversation module's jobs (ConversationFlowTest goes through the jobs from the
 * main activity), the module started with the intent that ConversationLingo.start builds. The device's
 * text-to-speech is Robolectric's: it reports each line done at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp")
class ConversationLingoTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use fetches the main looper's shadow again. Tasks posted to the main
     * thread run only when the test idles the looper or runs them one by one.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Set by open, and each call to open replaces it, so activity and screen() always refer to the
     * module opened last.
     */
    private lateinit var controller: ActivityController<ConversationLingo>
    private val activity get() = controller.get()

    /** The lines of stubs/data/v1/conversations/1.json. */
    private val lines = listOf(
        "Good evening, do you have a table for two?", "Yes, of course. Please follow me.",
        "Could we sit by the window?", "Certainly. Here is the menu.", "What do you recommend today?",
        "The fish soup is very good.", "Then I will have the soup, please.", "And what would you like to drink?",
        "A glass of water, please.", "Anything else for you?", "No, thank you. That is all.",
        "Your order will be ready soon.",
    )

    @Before
    fun setUp() {
        // Started before any module opens, so the conversation lists the tests wait for can be
        // fetched.
        ContentServer.start()
        // Firebase is initialised against the test application before the module starts.
        FirebaseApp.initializeApp(app)
        // tryInit prepares the preferences that pref then holds, and the !! on the next line
        // depends on it.
        CoreSharedPreferences.tryInit(app)
        CoreSharedPreferences.pref!!.edit { clear() } // the preferences outlive a test in this process
    }

    /**
     * Registers two US English voices with the shadow engine. The listening test expects speech to
     * alternate between them in this order. Tests that skip this call find the download-voice
     * button visible.
     */
    private fun installVoices() {
        for (name in listOf("en-US-SMTf00", "en-US-SMTm00")) {
            // Quality 400 is Voice.QUALITY_HIGH and latency 200 is Voice.LATENCY_LOW. The voice
            // does not require the network and has no extra features.
            ShadowTextToSpeech.addVoice(Voice(name, Locale.US, 400, 200, false, emptySet()))
        }
    }

    /** Opens the module the way the category screen does, and lets its engine finish starting. */
    private fun open(category: String) {
        // A bare activity to call start from. Its shadow records the intent that start launches
        // instead of starting it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The category picks the conversation. Tests use "1" for the twelve-line list and "2" for
        // a four-line one.
        ConversationLingo.start(host, ConfigKeys(null, "module_native_enable", "module_inters_enable", null), category)
        // The module is built from exactly the intent start produced, so its extras are the ones
        // the real caller sends.
        controller = Robolectric.buildActivity(ConversationLingo::class.java, shadowOf(host).nextStartedActivity).setup()
        // Calls the init listener the module registered, with SUCCESS, so the module treats its
        // engine as ready.
        engine().onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
    }

    /**
     * The shadow of the most recently created TextToSpeech. After open this is the module's
     * engine, and opening again replaces it.
     */
    private fun engine() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

    /**
     * Advances the main clock 500 ms at a time, 20 steps by default: 10 s of simulated time,
     * running whatever falls due at each step.
     */
    private fun idle(times: Int = 20) = repeat(times) { looper.idleFor(Duration.ofMillis(500)) }

    /**
     * The nav host's primary navigation fragment is the screen on show. The !! fails the test if
     * navigation has not set one yet.
     */
    private fun screen(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.conversation_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)

    /**
     * Searches the latest dialog Robolectric recorded, which may already be dismissed.
     */
    private fun <T : View> dialogView(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    /**
     * The resource id the ImageView's drawable came from. This tells the play icon apart from the
     * pause icon.
     */
    private fun imageOf(id: Int) = shadowOf(view<ImageView>(id).drawable).createdFromResId

    /**
     * The list is filled by work off the main thread. So this polls up to 200 times, each time
     * sleeping 10 ms of real time and then draining the looper. If the list is still empty after
     * about 2 s, it fails with an AssertionError.
     */
    private fun awaitLines(): RecyclerView {
        val list = view<RecyclerView>(R.id.rv_conversation)
        repeat(200) {
            // A list with no adapter yet counts as empty.
            if ((list.adapter?.itemCount ?: 0) > 0) return list
            Thread.sleep(10)
            looper.idle()
        }
        throw AssertionError("no conversation loaded")
    }

    /** Runs the main thread task by task, noting each spoken line with the voice it was spoken in. */
    private fun speakAll(): List<Pair<String, String?>> {
        val spoken = mutableListOf<Pair<String, String?>>()
        val tts = engine()
        // The cap of 5000 tasks makes a queue that never empties return what was heard so far,
        // instead of hanging.
        repeat(5000) {
            // A new entry in spokenTextList means the task just run spoke a line. The voice is
            // read right away, before a later task can change it, which is why the looper is
            // stepped one task at a time.
            if (tts.spokenTextList.size > spoken.size) spoken += tts.lastSpokenText to tts.currentVoice?.name
            // nextScheduledTaskTime is ZERO only when no task is queued, so the loop ends once the
            // queue empties. runOneTask also runs delayed tasks and moves the clock to their time.
            if (looper.nextScheduledTaskTime == Duration.ZERO) return spoken
            looper.runOneTask()
        }
        return spoken
    }

    @Test
    fun listeningAlternatesTheFemaleAndTheMaleVoice() {
        installVoices()
        open("1")
        awaitLines()
        // With both voices installed, the download-voice button stays hidden.
        assertEquals(View.GONE, view<View>(R.id.btn_download_voice).visibility)
        view<View>(R.id.btn_play).performClick()
        val spoken = speakAll()
        // All twelve lines are spoken, once each and in order.
        assertEquals(lines, spoken.map { it.first })
        // Six pairs: line one in the first installed voice, line two in the second, and so on
        // through line twelve.
        assertEquals(List(6) { listOf("en-US-SMTf00", "en-US-SMTm00") }.flatten(), spoken.map { it.second })
    }

    @Test
    @Config(application = App::class)
    fun offlineTheAppsNoInternetDialogShowsItsRetryAsksAgainAndTheListLoadsOnceBackOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // A null active network makes the device look offline before the module opens.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        installVoices()
        open("2")
        // Offline, the module shows a check-internet toast and loads no lines.
        assertEquals(app.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        assertEquals(0, view<RecyclerView>(R.id.rv_conversation).adapter?.itemCount ?: 0)
        // With App as the application, the no-internet prompt is an AlertDialog that is showing.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Retrying while still offline brings up a new dialog, a different instance from the
        // first, which is showing.
        assertTrue(ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog().isShowing)

        // Simulates the network coming back by calling onAvailable on every callback registered
        // while offline.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Category "2" loads four lines once the network is back.
        assertEquals(4, awaitLines().adapter!!.itemCount)
    }

    @Test
    fun theMissingVoicesDialogShowsOnlyTheFirstTime() {
        // No voices are installed, so the add-voice dialog appears on this first open.
        open("2")
        val first = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.str_voice_add_title), first.findViewById<TextView>(R.id.txt_title).text)
        // Opening again in the same test: the download button still shows, but the latest dialog
        // is still the first one, so no new dialog appeared.
        open("2")
        assertEquals(View.VISIBLE, view<View>(R.id.btn_download_voice).visibility)
        assertTrue(ShadowDialog.getLatestDialog() === first)
    }

    @Test
    fun aSpeechErrorStopsListeningAndPlayCanStartAgain() {
        installVoices()
        open("2")
        awaitLines()
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        tts.shutdown() // the engine has gone away: speaking fails and the engine reports the error
        view<View>(R.id.btn_play).performClick()
        // The test calls the module's progress listener itself with ERROR_SERVICE. The empty
        // string is the utterance id.
        shadowOf(tts).utteranceProgressListener.onError("", TextToSpeech.ERROR_SERVICE)
        idle()
        // After the error the button shows play again, and a second click turns it to pause, so
        // listening can restart.
        assertEquals(R.drawable.btn_play, imageOf(R.id.btn_play))
        view<View>(R.id.btn_play).performClick()
        assertEquals(R.drawable.btn_pause, imageOf(R.id.btn_play))
    }

    /** Listens to the whole conversation, then takes the prompt at its end to role-play. */
    private fun openRolePlay() {
        installVoices()
        open("1")
        awaitLines()
        view<View>(R.id.btn_play).performClick()
        speakAll()
        idle()
        // Once the whole conversation has been spoken, btn_more opens the dialog whose try-now
        // button leads to role-play.
        view<View>(R.id.btn_more).performClick()
        dialogView<View>(R.id.btn_try_now).performClick()
        idle()
    }

    @Test
    fun rolePlayStartsOnlyOnceARoleIsChosenAndTheManTakesTheOddLines() {
        openRolePlay()
        // Pressing start with no role chosen keeps the start button and shows a dialog with an OK
        // button.
        view<View>(R.id.btn_start).performClick()
        assertEquals(View.VISIBLE, view<View>(R.id.btn_start).visibility)
        assertNotNull(dialogView<View>(R.id.btn_ok))
        dialogView<View>(R.id.btn_ok).performClick()
        // Nothing has been spoken, so role-play has not begun.
        assertTrue(engine().spokenTextList.isEmpty())

        view<View>(R.id.img_male).performClick()
        view<View>(R.id.btn_start).performClick()
        val spoken = speakAll()
        // After the male role is picked, the engine speaks only lines at indices 0, 2, … 10: six
        // of the twelve, the first, third and so on.
        assertEquals(lines.filterIndexed { i, _ -> i % 2 == 0 }, spoken.map { it.first })
        // Every role-play line uses the voice named en-GB-language, not either installed voice.
        assertTrue(spoken.all { it.second == "en-GB-language" })
    }

    @Test
    fun savedTranslationsOfTheFirstListAreLoadedNewestFirst() {
        val db = AppDatabase.getDatabase(app)
        val sql = db.openHelper.writableDatabase
        sql.execSQL("DELETE FROM translated_table") // the database outlives a test in this process
        // Inserts rows of translate_type 1 and 2. The model is expected to keep only the type 1
        // rows.
        for ((text, type) in listOf("hello" to 1, "bread" to 2, "water" to 1)) {
            sql.execSQL(
                "INSERT INTO translated_table (text_source, text_target, lang_source, lang_target, translate_type, favorite) " +
                    "VALUES (?, ?, 'en', 'es', ?, 0)",
                arrayOf(text, text.uppercase(), type),
            )
        }
        val model = WordListViewModel(LocalRepository(db.getWordDao()))
        var words: List<translate.WordItem>? = null
        // observeForever needs no lifecycle owner, so values arrive as long as the looper is
        // drained.
        model.words.observeForever { words = it }
        // The query completes off the main thread. So this waits up to about 2 s for the first
        // value, draining the looper between sleeps.
        repeat(200) { if (words == null) { Thread.sleep(10); looper.idle() } }
        // The table is emptied before asserting, so a failed assertion still leaves it empty for
        // later tests.
        sql.execSQL("DELETE FROM translated_table")
        // Only type 1 rows appear, newest first: water was inserted after hello.
        assertEquals(listOf("water", "hello"), words!!.map { it.textSource })
    }
}
