/*
 * Robolectric end-to-end tests of the language reading module. Each test launches the main
 * activity through the same start call and intent a home screen would use, then taps through the
 * home, book, learn and translation screens. It checks the views, the Room database, ProgressStore
 * and the TextToSpeech shadow. Helpers bind view bindings to the root view of the current
 * navigation destination, and they measure and lay out recyclers by hand so that rows exist.
 * Background work finishes off the main thread, so waitUntil polls the main looper. launch must
 * run before any helper that reads activity.
 */
package lib.module.languagereadingmodule

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.bindings.BookFragmentBinding
import app.bindings.HomepageFragmentBinding
import app.bindings.LearnFragmentBinding
import app.bindings.TextSizeDialogBinding
import app.bindings.TranslationFragmentBinding
import app.dialog.TranslateViewModel
import app.language.DownloadState
import app.language2.LanguageReadingBook
import app.resources.LanguageReadingModuleIds
import app.resources.LanguageReadingModuleStrings
import com.bumptech.glide.Glide
import com.helper.ads.library.core.utils.ConfigKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lib.module.languagereadingmodule.data.local.LanguageReadingDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import storage.ProgressStore
import stubs.ContentServer
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1000dp")
class LanguageReadingMainActivityTest {
    /**
     * Set by launch and replaced by each later launch; every helper reads it, so none of them
     * works before the first launch.
     */
    private lateinit var activity: LanguageReadingMainActivity
    /**
     * Holds every controller launch created, so tearDown can pause, stop and destroy each one,
     * including the first activity of a test that launches twice.
     */
    private val started = mutableListOf<ActivityController<LanguageReadingMainActivity>>()

    @Before
    fun setUp() {
        ContentServer.start()
        // The database and the view-model factory's application are one per process; each test
        // gets its own application and files.
        LanguageReadingDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // ShadowTextToSpeech reports a locale as available only after it is added here; English is
        // added before every test.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        // Glide.tearDown drops the Glide singleton, so cover loads in this test start a new Glide
        // instead of reusing the previous test's one.
        Glide.tearDown()
    }

    @After
    fun tearDown() {
        // Removes the empty data folder that noBookServerShowsNoContent points the content at, so
        // later tests read the normal books.
        System.clearProperty("content.data.dir")
        // Ends this test's screens, so that their work does not run on into the next test.
        started.forEach { it.pause().stop().destroy() }
        // Runs the main-thread tasks that the lifecycle calls queued, before the next test resets
        // the singletons.
        idle()
    }

    /**
     * Runs every task already due on the paused main looper, which is where results posted from
     * background threads arrive.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 1500 times, about 30 seconds of sleeps plus idling. The sleep gives IO and
     * network threads time to finish, and idle delivers what they posted. When the condition never
     * holds, it fails with an AssertionError that names what.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(1500) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Starts the module the way home does: LanguageReadingMainActivity.start and the intent it sends. */
    private fun launch(source: String = "en", target: String = "es", waitForBooks: Boolean = true) {
        // The plain Activity stands in for the calling screen; start sends its intent from it, and
        // nextStartedActivity below hands that exact intent, extras included, to the module's
        // activity.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The third key is the interstitial one; the first test reads "module_inters_enable" back
        // from the view model.
        LanguageReadingMainActivity.start(home, ConfigKeys(null, "module_native_enable", "module_inters_enable"), source, target)
        val controller = Robolectric.buildActivity(LanguageReadingMainActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        started += controller
        activity = controller.get()
        // Tests that expect a dialog or the no-content view pass false, since no title row ever
        // appears for them.
        if (waitForBooks) waitUntil("the books") { titles().isNotEmpty() }
    }

    /**
     * Asks the activity's ViewModelStore, so once a TranslateViewModel exists there this returns
     * that instance rather than a new one.
     */
    private fun viewModel() = ViewModelProvider(activity)[TranslateViewModel::class.java]
    /**
     * Null while the navigation graph has no current destination yet.
     */
    private fun destination() = activity.findNavController(LanguageReadingModuleIds.photo_animate_fragment_container).currentDestination?.id
    /**
     * The nav host fragment sits in the container; its primaryNavigationFragment is the
     * destination on screen. The !! throws when either is missing.
     */
    private fun screen(): View = activity.supportFragmentManager.findFragmentById(LanguageReadingModuleIds.photo_animate_fragment_container)!!
        .childFragmentManager.primaryNavigationFragment!!.requireView()
    private fun home() = HomepageFragmentBinding.bind(screen())
    private fun book() = BookFragmentBinding.bind(screen())
    private fun db() = LanguageReadingDatabase.getInstance(activity)
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }
    private fun saved(source: String, target: String) = io { db().getBookDao().getBooks(source, target) }

    /**
     * The recycler only creates row views during layout, so it is measured and laid out at 400 by
     * 4000 px, tall enough to hold all rows of these short lists.
     */
    private fun rows(): List<View> {
        val recycler = home().recyclerCommonWords
        recycler.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 400, 4000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * Empty until home is the destination and the switcher shows the list rather than another
     * child, so waiting on a non-empty result waits for the loaded book list.
     */
    private fun titles() = if (destination() != LanguageReadingModuleIds.language_reading_module_homepagefragment ||
        home().switcher.currentView != home().recyclerCommonWords) emptyList()
    else rows().map { it.findViewById<TextView>(LanguageReadingModuleIds.txt_title).text.toString() }

    private fun row(title: String) = rows().first { it.findViewById<TextView>(LanguageReadingModuleIds.txt_title).text == title }

    /**
     * speechLiveData holds a Result of the book list: getOrThrow rethrows a failed load, and the
     * !! fail when nothing is posted yet.
     */
    private fun books() = viewModel().speechLiveData.value!!.getOrThrow()!!

    /**
     * Depth-first collection of every TextView's text under the view, in child order; other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** Downloads the book (model, cover, record), confirms the dialog, then opens it. */
    private fun downloadAndOpen(title: String) {
        // The first click on a book that is not downloaded starts its download and ends with a
        // dialog. btn_done closes it, and the second click on the now downloaded row opens the
        // book screen.
        row(title).performClick()
        waitUntil("the downloaded dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(LanguageReadingModuleIds.btn_done).performClick()
        idle()
        row(title).performClick()
        idle()
        assertEquals(LanguageReadingModuleIds.language_reading_module_bookfragment, destination())
    }

    /**
     * The hint overlay is added as the last child of the content frame, above the activity's own
     * layout; clicking it moves to the next hint or closes it.
     */
    private fun tapOverlay() {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        content.getChildAt(content.childCount - 1).performClick()
        idle()
    }

    private fun content() = book().txtContent.text as Spannable
    /**
     * The text of the first background-color span, which marks the selected or spoken word, or
     * null when nothing is highlighted.
     */
    private fun highlighted(): String? = content().let { text ->
        text.getSpans(0, text.length, BackgroundColorSpan::class.java).firstOrNull()
            ?.let { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
    }

    /**
     * getLocationInWindow fills x then y; index 1 is the top edge in window pixels.
     */
    private fun windowY(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    /**
     * Finds the clickable span that covers exactly the given word. The TextView is measured at 400
     * px wide with free height so it has a Layout for the click handler and the card placement,
     * and the span's onClick is called directly instead of sending touches.
     */
    private fun tapWord(word: String) {
        val text = content()
        val span = text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == word }
        book().txtContent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        book().txtContent.layout(0, 0, 400, book().txtContent.measuredHeight)
        span.onClick(book().txtContent)
        idle()
    }

    @Test
    fun startFromHomeListsTheTargetLanguagesBooksByLevelAndLearnOpensTheWordList() {
        launch()

        // The rows of the target language es, in the order the home list shows them.
        assertEquals(listOf("La playa", "El mercado", "El gato"), titles())
        assertEquals("module_inters_enable", viewModel().configKeys?.interstitialEnableKey)
        assertEquals(activity.getString(LanguageReadingModuleStrings.language_reading_module_easy),
            row("La playa").findViewById<TextView>(LanguageReadingModuleIds.ic_level).text.toString())
        // Before any download, every book is NotDownloaded and its cover URL points at the
        // ContentServer stub.
        assertTrue(books().all { it.downloadState is DownloadState.NotDownloaded && it.imgUrl!!.startsWith(ContentServer.baseUrl) })

        home().learnButtonLayout.performClick()
        idle()
        assertEquals(LanguageReadingModuleIds.language_reading_module_learnfragment, destination())
    }

    @Test
    fun missingLanguageAsksAndThePickerLoadsTheBooks() {
        // "xx" is not a usable target language, so the invalid-target dialog appears instead of
        // books.
        launch(target = "xx", waitForBooks = false)

        waitUntil("the dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(LanguageReadingModuleStrings.language_reading_module_target_language_invalid),
            shadowOf(dialog).title.toString())
        // The positive button opens the language picker. Its recycler is laid out by hand so rows
        // exist, and the row whose texts include "German" is picked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog()
        val list = picker.findViewById<RecyclerView>(LanguageReadingModuleIds.recycler_language)
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 2000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { texts(it).contains("German") }.performClick()
        waitUntil("the German books") { titles().isNotEmpty() }

        assertFalse(picker.isShowing)
        assertEquals(listOf("Der Hund", "Der Zug"), titles())
    }

    @Test
    fun goBackOnTheMissingLanguageDialogLeaves() {
        // An empty source code brings the source-invalid dialog; its negative button finishes the
        // activity.
        launch(source = "", waitForBooks = false)
        waitUntil("the dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(activity.getString(LanguageReadingModuleStrings.language_reading_module_source_language_invalid),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun downloadSavesBookAndCoverForTheLanguagePairAndARestartListsItDownloaded() {
        launch()
        // Downloads El gato, book 101. btn_close only dismisses the dialog and stays on home,
        // unlike btn_done in downloadAndOpen.
        row("El gato").performClick()
        waitUntil("the downloaded dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(LanguageReadingModuleIds.btn_close).performClick()
        idle()

        // The book is stored only under the en-es pair it was downloaded for, not under the
        // reversed pair.
        val saved = saved("en", "es")
        assertEquals(listOf(101), saved.map { it.bookId })
        assertTrue(saved("es", "en").isEmpty())
        assertTrue(File(saved[0].imgPath!!).length() > 0)
        assertEquals(DownloadState.Downloaded(101), books().first { it.id == 101 }.downloadState)

        // The second activity reads the stored row: book 101 stays Downloaded and its cover comes
        // from the local file path rather than the server URL, while book 102 stays NotDownloaded.
        launch()
        val reloaded = books().first { it.id == 101 }
        assertEquals(DownloadState.Downloaded(101), reloaded.downloadState)
        assertEquals(saved[0].imgPath, reloaded.imgUrl)
        assertEquals(DownloadState.NotDownloaded(102), books().first { it.id == 102 }.downloadState)
    }

    @Test
    fun downloadWithoutATranslationModelFailsWithAToast() {
        // tr to de has no translation model, so the download ends in Fail with a toast and no row
        // is stored.
        launch(source = "tr", target = "de")
        row("Der Hund").performClick()
        waitUntil("the failure") { books().first { it.id == 201 }.downloadState is DownloadState.Fail }

        assertEquals(activity.getString(LanguageReadingModuleStrings.language_reading_module_could_not_downloaded), ShadowToast.getTextOfLatestToast())
        assertTrue(saved("tr", "de").isEmpty())
    }

    @Test
    fun noBookServerShowsNoContent() {
        // A fresh empty folder under the temp directory, unique through nanoTime, holds no books;
        // tearDown clears the property.
        System.setProperty("content.data.dir", File(System.getProperty("java.io.tmpdir"), "reading-none-${System.nanoTime()}").path)
        launch(waitForBooks = false)
        waitUntil("the no-content view") { home().switcher.currentView == home().txtNoContent }
    }

    @Test
    // A 360dp screen at xhdpi, where a top padding on the text put the card over the line.
    @Config(qualifiers = "w360dp-xhdpi")
    fun tappingAWordTranslatesItAndAddsItToLearnOnce() {
        launch()
        downloadAndOpen("El gato")
        assertEquals("El gato", book().txtToolbarTitle.text.toString())

        // The first tap translates the word, shows the card and highlights the word.
        tapWord("gato")
        waitUntil("the translation") { book().translateLayout.translatedText.text.toString() == "cat" }
        assertEquals(View.VISIBLE, book().translateLayout.root.visibility)
        assertEquals("gato", highlighted())
        // Tapped again with the card measured: a word on the first line gets its card below the
        // line on screen, inside the reading area.
        tapWord("gato")
        val card = book().translateLayout.root
        val text = book().txtContent
        // The bottom of the text line that holds character offset 4, in window pixels: the view's
        // top, plus the padding above the text, plus that line's bottom within the layout.
        val lineBottom = windowY(text) + text.totalPaddingTop + text.layout.let { it.getLineBottom(it.getLineForOffset(4)) }
        val area = book().layoutContent
        // The card must have a height, start at or below that line, and end inside the reading
        // area.
        assertTrue(card.height > 0 && windowY(card) >= lineBottom && windowY(card) + card.height <= windowY(area) + area.height)

        // The word is added twice. The first save is awaited; after the second click, the 100 ms
        // sleep and idle give any second insert time to land, so the single row proves the word is
        // stored once.
        book().translateLayout.addToLearnButton.performClick()
        waitUntil("the saved word") { runBlocking { db().getReadingDao().getWords().first() }.isNotEmpty() }
        book().translateLayout.addToLearnButton.performClick()
        Thread.sleep(100)
        idle()
        val words = runBlocking { db().getReadingDao().getWords().first() }
        assertEquals(listOf(Triple("gato", "cat", "es")), words.map { Triple(it.text, it.translatedText, it.sourceLanguageCode) })

        // The play icon does not speak directly; it posts the word to targetLiveData with
        // sendCallback false.
        book().translateLayout.playIcon.performClick()
        idle()
        assertEquals("gato", viewModel().targetLiveData.value?.word)
        assertFalse(viewModel().targetLiveData.value!!.sendCallback)
    }

    @Test
    fun readAloudSpeaksFromTheWordHighlightsAndScrollsAndJumpsFiveWords() {
        launch()
        downloadAndOpen("El gato")
        val text = books().first { it.id == 101 }.content!!
        tapWord("come")
        // The tap's translation shares the progress bar; it ends first, as a user would wait for it.
        waitUntil("the translation") { book().translateLayout.translatedText.text.toString() == "eats" }
        book().playButton.performClick()
        idle()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Reading starts at the tapped word, so the spoken text is the content from "come" to the
        // end.
        val spoken = text.substring(text.indexOf("come"))
        assertEquals(spoken, tts.lastSpokenText)

        val listener = tts.utteranceProgressListener
        // The shadow does not synthesize anything, so the test calls the utterance listener
        // itself.
        listener.onStart(spoken)
        idle()
        assertEquals(View.VISIBLE, book().progressBar.visibility)
        // Range offsets are relative to the spoken text. The highlight and the seek bar add back
        // the start of "come": if "come" sits at c in the content, at plus c gives
        // indexOf("duerme"), the progress checked below.
        val at = spoken.indexOf("duerme")
        listener.onRangeStart(spoken, at, at + "duerme".length, 0)
        idle()
        assertEquals("duerme", highlighted())
        assertEquals(text.indexOf("duerme"), book().seekPlayer.progress)
        val last = spoken.indexOf("canta")
        listener.onRangeStart(spoken, last, last + "canta".length, 0)
        idle()
        assertEquals("the last word is highlighted too", "canta", highlighted())

        listener.onBeginSynthesis(spoken, 16000, 2, 1)
        idle()
        // Per the test name, increase jumps five words forward: from "pescado" it lands on "la".
        // Two decreases stop at the first word and never go before it.
        tapWord("pescado")
        book().imgIncrease.performClick()
        idle()
        assertEquals("la", highlighted())
        book().imgDecrease.performClick()
        idle()
        book().imgDecrease.performClick()
        idle()
        assertEquals("stops at the first word", "El", highlighted())
        // From "mira", one increase stops on the last word "canta" rather than passing the end.
        tapWord("mira")
        book().imgIncrease.performClick()
        idle()
        assertEquals("stops at the last word", "canta", highlighted())
    }

    @Test
    fun textSizeDialogPreviewsWithinNineToTwentySevenAndSavesOnlyOnSave() {
        launch()
        downloadAndOpen("El gato")
        // textSize is in pixels; dividing by scaledDensity gives sp, the unit ProgressStore keeps.
        fun size() = book().txtContent.textSize / activity.resources.displayMetrics.scaledDensity
        assertEquals(ProgressStore.DEFAULT_TEXT_SIZE, size(), 0.01f)

        book().imgAdjustTextSize.performClick()
        idle()
        // The seek bar's grandparent is the dialog's root, which the binding needs.
        val dialog = TextSizeDialogBinding.bind((ShadowDialog.getLatestDialog().findViewById<View>(LanguageReadingModuleIds.seekbar).parent as View).parent as View)
        // Progress 13 saves 22 sp further down, so the size is the progress plus 9, and 7 is the
        // default. 40 and -3 end on the 27 and 9 limits instead.
        assertEquals(7, dialog.textSizeSeekBar.progress)
        dialog.textSizeSeekBar.progress = 40
        assertEquals(27f, size(), 0.01f)
        dialog.textSizeSeekBar.progress = -3
        assertEquals(9f, size(), 0.01f)
        // Closing discards the preview and puts the saved size back.
        dialog.closeButton.performClick()
        idle()
        assertEquals(ProgressStore.DEFAULT_TEXT_SIZE, size(), 0.01f)

        book().imgAdjustTextSize.performClick()
        idle()
        val again = TextSizeDialogBinding.bind((ShadowDialog.getLatestDialog().findViewById<View>(LanguageReadingModuleIds.seekbar).parent as View).parent as View)
        again.textSizeSeekBar.progress = 13
        again.saveButton.performClick()
        idle()
        assertEquals(22f, ProgressStore.getTextSize(activity), 0.01f)
        assertEquals(22f, size(), 0.01f)
    }

    @Test
    fun firstVisitShowsTheTranslateHintThenTheFontSizeHintOnce() {
        launch()
        downloadAndOpen("El gato")
        val translateTitle = activity.getString(LanguageReadingModuleStrings.language_reading_module_hint_translate_title)
        val fontTitle = activity.getString(LanguageReadingModuleStrings.language_reading_module_hint_font_title)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // On the first visit, the topmost content child is the overlay with the translate hint.
        assertTrue(texts(content.getChildAt(content.childCount - 1)).contains(translateTitle))

        // Each overlay tap marks its hint as shown in ProgressStore. After the second tap the
        // overlay is gone, leaving only the activity's own layout.
        tapOverlay()
        assertTrue(ProgressStore.isTranslateHintShown(activity))
        assertTrue(texts(content.getChildAt(content.childCount - 1)).contains(fontTitle))
        tapOverlay()
        assertTrue(ProgressStore.isFontSizeHintShown(activity))
        assertEquals(1, content.childCount)

        book().imgBack.performClick()
        idle()
        // A downloaded row opens the book straight away, and since both hints are stored, no
        // overlay is added this time.
        row("El gato").performClick()
        idle()
        assertEquals(1, content.childCount)
    }

    @Test
    fun translationPickerSearchesAndAnotherLanguageReloadsTheBooks() {
        launch()
        downloadAndOpen("El gato")
        book().imgTranslate.performClick()
        idle()
        assertEquals(LanguageReadingModuleIds.language_reading_module_translationfragment, destination())

        val picker = TranslationFragmentBinding.bind(screen())
        val list = picker.layoutTranslation.languageRecycler
        // Seven languages are listed before any search.
        waitUntil("the languages") { list.adapter!!.itemCount == 7 }
        picker.searchInput.setText("deu")
        // Search results arrive asynchronously, and a view holder exists only after layout, so
        // each poll lays the list out again.
        waitUntil("the search result") {
            list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 400, 2000)
            list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null
        }
        val german = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("German"), texts(german))
        german.performClick()
        idle()
        // Picking a language stores its code, which ProgressStore.load returns.
        assertEquals("de", ProgressStore.load(activity))

        picker.imgBack.performClick()
        idle()
        book().imgBack.performClick()
        // Back on home, the list reloads with the German books.
        waitUntil("the German books") { titles() == listOf("Der Hund", "Der Zug") }
    }

    @Test
    fun learnedWordsSpeakMarkSeenAndDelete() {
        launch()
        downloadAndOpen("El gato")
        tapWord("gato")
        waitUntil("the translation") { book().translateLayout.translatedText.text.toString() == "cat" }
        book().translateLayout.addToLearnButton.performClick()
        waitUntil("the saved word") { runBlocking { db().getReadingDao().getWords().first() }.isNotEmpty() }
        book().imgBack.performClick()
        idle()
        home().learnButtonLayout.performClick()
        idle()

        val learn = LearnFragmentBinding.bind(screen())
        // Waits until the switcher shows the list rather than the empty view, and until the one
        // saved word has a row.
        waitUntil("the word list") { learn.switcher.currentView == learn.recyclerLearn && learn.recyclerLearn.childCount == 1 }
        val item = learn.recyclerLearn.getChildAt(0)
        assertEquals(listOf("gato", "cat"), texts(item))

        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The test delivers SUCCESS to the speech engine's init listener itself before the speak
        // icon is tapped.
        speech.onInitListener.onInit(TextToSpeech.SUCCESS)
        item.findViewById<View>(LanguageReadingModuleIds.img_sound).performClick()
        idle()
        assertEquals("gato", speech.lastSpokenText)

        item.findViewById<View>(LanguageReadingModuleIds.img_tick).performClick()
        // Marking a word as seen is observed as its startIndex rising above 0.
        waitUntil("the seen mark") { runBlocking { db().getReadingDao().getWords().first() }.single().startIndex > 0 }

        // The row is looked up again because the list may have rebound its row views after the
        // update.
        learn.recyclerLearn.getChildAt(0).findViewById<View>(LanguageReadingModuleIds.img_delete).performClick()
        waitUntil("the empty list") { learn.switcher.currentView == learn.layoutEmpty }
    }

    @Test
    fun booksWithoutAnIdGetDifferentIds() {
        // Two books built without an id get different default ids.
        assertNotEquals(LanguageReadingBook(langCode = "es").id, LanguageReadingBook(langCode = "es").id)
    }
}
