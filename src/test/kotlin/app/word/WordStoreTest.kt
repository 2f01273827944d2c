/*
 * Exercises DatabaseModule's legacy and all-language databases, LanguagePreferences and
 * WordSyncViewModel. The stub content server is started once for the class. The tests cover the
 * legacy database built from its asset, an upgrade from a hand-made version-1 file, the first
 * English sync carrying legacy flags, and a missing category's stats.
 */
package app.word

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import app.di2.DatabaseModule
import app.di2.NetworkModule
import app.lang.LanguagePreferences
import app.lang.sync.WordSyncViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ContentServer
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WordStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = LanguagePreferences(context)
    private val module = DatabaseModule()

    /**
     * The API is built the way NetworkModule builds it, from its interceptor, HTTP client and JSON
     * setup.
     */
    private fun api() = NetworkModule().run { provideApi(provideOkHttpClient(provideProjectInterceptor()), provideJson()) }

    @Test
    fun legacyDatabaseComesFromTheAsset() = runBlocking {
        val db = module.provideLanguageDatabase(context, prefs)
        // The asset's word 1 is "hello", and a freshly provided database has no learned rows.
        assertEquals("hello", db.wordDao().getWordById(1)!!.word)
        assertTrue(db.learningDao().getAllLearned().isEmpty())
    }

    @Test
    fun migrationFromVersion1ResetsAStoredLanguageToEnglish() = runBlocking {
        // The file is created at the path the module opens, so the module meets a version-1
        // database and must upgrade it.
        val file = context.getDatabasePath("language.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE `words` (`id` INTEGER NOT NULL, `wordType` INTEGER, `categoryId` INTEGER NOT NULL, `word` TEXT NOT NULL, `meaning` TEXT, PRIMARY KEY(`id`))")
            it.execSQL("CREATE TABLE `learned_table` (`id` INTEGER NOT NULL, `difficult` INTEGER NOT NULL, `learned` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // Keyword 2 is stored as difficult and learned; the upgrade must keep it.
            it.execSQL("INSERT INTO learned_table VALUES (?, ?, ?)", arrayOf(2, 1, 1))
            it.version = 1
        }
        // French is stored before opening so the reset to English can be seen.
        prefs.setSelectedLocale(Locale("fr"))
        val db = module.provideLanguageDatabase(context, prefs)
        assertEquals(listOf(2), db.learningDao().getAllLearned().map { it.keywordId })
        assertEquals("en", prefs.language!!.language)
    }

    @Test
    fun firstEnglishDownloadCarriesLegacyProgressOnce() = runBlocking {
        val legacy = module.provideLanguageDatabase(context, prefs)
        // Writes a learned row straight through the open helper, past the DAOs.
        legacy.openHelper.writableDatabase.execSQL("INSERT INTO learned_table VALUES (?, ?, ?)", arrayOf(2, 1, 1))
        prefs.setSelectedLocale(Locale("en"))
        prefs.saveLocale(Locale("es"), true)
        val words = module.provideAllLangDatabase(context)
        val vm = WordSyncViewModel(prefs, words, legacy, api())

        assertTrue(vm.setupLanguages())

        // Keywords are keyed by id so single words can be checked.
        val en = words.allWordDao().observeKeywords("en", 1).first().associateBy { it.keywordId }
        // Keyword 2 keeps both flags from the legacy table, while keyword 1, with no legacy row,
        // is not learned.
        assertTrue(en.getValue(2).learned && en.getValue(2).difficult)
        assertFalse(en.getValue(1).learned)
        // Spanish is filled in the same set-up, with 3 keywords.
        assertEquals(3, words.allWordDao().observeKeywords("es", 1).first().size)
        assertTrue(prefs.wordsSynced)
        // A second call after wordsSynced is set still reports true.
        assertTrue(vm.setupLanguages())
    }

    @Test
    fun categoryStatsOfAnEmptyCategoryAreNull() = runBlocking {
        val words = module.provideAllLangDatabase(context)
        // Category 99 has no words, and its stats come back as null rather than as zeros.
        assertNull(words.allWordDao().getWordCategory("en", 99).first())
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() { ContentServer.start() }
    }
}
