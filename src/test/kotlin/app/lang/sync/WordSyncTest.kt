/*
 * Runs WordSyncViewModel against the local ContentServer, with the real database and network
 * modules, to check the word download for a newly chosen language. Each test sets the chosen and
 * target locales in LanguagePreferences and calls setupLanguages, then checks its result, the rows
 * stored in all_words for the target language and that loadingFlow is back to false. The server is
 * started once before all tests of the class and stopped after them.
 */
package app.lang.sync

import android.app.Application
import app.di2.DatabaseModule
import app.di2.NetworkModule
import app.lang.LanguagePreferences
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.ContentServer
import java.util.Locale

/** The word download for a newly chosen language: stored on success, false (and not loading) when it fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WordSyncTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The preferences start with wordsSynced set to true.
     */
    private val prefs = LanguagePreferences(context).apply { wordsSynced = true }
    private val module = DatabaseModule()
    private val words = module.provideAllLangDatabase(context)
    /**
     * The view model shares prefs and the all-words database with the test, so the test can read
     * what it stored; the API is built from the interceptor, then the client, then the JSON setup.
     */
    private val vm = WordSyncViewModel(
        prefs, words, module.provideLanguageDatabase(context, prefs),
        NetworkModule().run { provideApi(provideOkHttpClient(provideProjectInterceptor()), provideJson()) }
    )

    @Test
    fun newTargetLanguageIsDownloadedIntoAllWords() = runBlocking {
        prefs.setSelectedLocale(Locale("en"))
        prefs.setTarget(Locale("fr"))
        assertTrue(vm.hasLanguageSelected())
        assertTrue(vm.setupLanguages())
        // More than one French row must be stored; countWords may return null, hence the !!.
        assertTrue(words.allWordDao().countWords("fr")!! > 1)
        assertFalse(vm.loadingFlow.value)
    }

    @Test
    fun languageWithoutWordsOnTheServerFails() = runBlocking {
        prefs.setSelectedLocale(Locale("en"))
        prefs.setTarget(Locale("de"))
        assertFalse(vm.setupLanguages())
        // A null count is taken as zero rows.
        assertEquals(0, words.allWordDao().countWords("de") ?: 0)
        assertFalse(vm.loadingFlow.value)
    }

    @Test
    fun noLanguagesMeansNoDownload() = runBlocking {
        // With no locales set in the preferences, nothing counts as chosen and setupLanguages
        // returns false.
        assertFalse(vm.hasLanguageSelected())
        assertFalse(vm.setupLanguages())
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() { ContentServer.start() }
        @AfterClass @JvmStatic fun stopServer() = ContentServer.stop()
    }
}
