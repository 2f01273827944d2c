package app.lang

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** The language manager's list of targets: adding picks the new one, removing the current one moves to the next. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TargetLanguagesTest {
    private val prefs = LanguagePreferences(RuntimeEnvironment.getApplication())
    private fun codes() = prefs.otherTargets.map { it.language }

    @Test
    fun seededTargetIsListedAndAddedTargetsBecomeCurrent() {
        prefs.saveLocale(Locale("es"), true)
        assertEquals(listOf("es"), codes())
        prefs.setTarget(Locale("fr"))
        prefs.setTarget(Locale("de"))
        assertEquals(listOf("es", "fr", "de"), codes())
        assertEquals("de", prefs.targetLocale!!.language)
        prefs.setTarget(Locale("fr"))
        assertEquals(listOf("es", "fr", "de"), codes())
    }

    @Test
    fun removingTargets() {
        listOf("es", "fr", "de").forEach { prefs.setTarget(Locale(it)) }
        prefs.removeOtherTarget(Locale("fr"))
        assertEquals(listOf("es", "de"), codes())
        assertEquals("de", prefs.targetLocale!!.language)
        prefs.removeOtherTarget(Locale("de"))
        assertEquals(listOf("es"), codes())
        assertEquals("es", prefs.targetLocale!!.language)
    }
}
