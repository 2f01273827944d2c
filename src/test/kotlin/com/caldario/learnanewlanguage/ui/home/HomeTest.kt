/*
 * Exercises the home screen from a real MainActivity. HomeSupport.home sets it up with the native
 * and target languages, the promo show count and the tooltip state. Each test taps views through
 * HomeSupport.click, which runs app time after every tap. It then checks the intent popped by
 * nextStarted, the fragment shown, or the saved language preferences. Where a later tap would
 * bring up the rate prompt, its tap counter is reset first.
 */
package com.caldario.learnanewlanguage.ui.home

import android.content.Intent
import app.lang.sync.LanguageChooseDialog
import app.lang.sync.LanguageDialog
import com.caldario.learnanewlanguage.AppDriver
import com.caldario.learnanewlanguage.R
import com.caldario.learnanewlanguage.ui.category.CategoriesFragment
import com.caldario.learnanewlanguage.ui.category.CategoryListFragment
import com.caldario.learnanewlanguage.ui.home.HomeSupport.click
import com.caldario.learnanewlanguage.ui.home.HomeSupport.home
import com.caldario.learnanewlanguage.ui.home.HomeSupport.nextStarted
import com.caldario.learnanewlanguage.ui.home.HomeSupport.prefs
import com.caldario.learnanewlanguage.ui.home.HomeSupport.shown
import com.caldario.learnanewlanguage.ui.language.NativeLanguageFragment
import com.caldario.learnanewlanguage.ui.settings.SettingsFragment
import com.caldario.learnanewlanguage.ui.sheet.NoConnectionSheet
import com.example.quizmodule.QuizMainActivity
import com.google.android.material.navigation.NavigationView
import androidx.navigation.fragment.NavHostFragment
import app.res.IdResources
import dialog.ExitDialog
import androidx.core.content.edit
import com.helper.ads.library.core.utils.CoreSharedPreferences
import lib.module.flashcards.FlashCardsMainActivity
import lib.module.languagereadingmodule.LanguageReadingMainActivity
import com.obvara.pelvetec.ui.main.PelveTecActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ContentServer
import java.util.Locale

/** The home screen's jobs, each from the real main activity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class HomeTest {
    @Test
    fun cardsAndDrawerOpenTheirScreens() {
        // Defaults: English native, Spanish target, promo already shown three times and tooltip
        // seen, so no dialog covers home.
        val activity = home()
        click(activity, R.id.quiz)
        // nextStarted pops the next started intent, so each check reads the intent from the tap
        // just before it.
        val quiz = nextStarted()!!
        assertEquals(QuizMainActivity::class.java.name, quiz.component!!.className)
        click(activity, R.id.flash_card)
        val cards = nextStarted()!!
        assertEquals(FlashCardsMainActivity::class.java.name, cards.component!!.className)
        // The flash-card activity receives the current target language, es from home's defaults,
        // as an extra.
        assertEquals("es", cards.getStringExtra("KEY_FLASH_CARDS_TARGET_LANGUAGE"))
        click(activity, R.id.reading)
        assertEquals(LanguageReadingMainActivity::class.java.name, nextStarted()!!.component!!.className)
        // The drawer's listening item: the fourth tap, so no rate prompt yet.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.menu_listening_practice, 0)
        AppDriver.run(2_500)
        assertEquals(PelveTecActivity::class.java.name, nextStarted()!!.component!!.className)
        // Share opens the system chooser with the store link.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.menu_share, 0)
        val share = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The flash-card screen's broadcast opens phrasal words (tap count reset: the fifth tap would bring the rate prompt).
        CoreSharedPreferences.pref!!.edit { putInt("RATE_PROMPT_TAPS", 0) }
        // The broadcast goes only to this package. The category list is checked after 5 seconds of
        // app time.
        activity.sendBroadcast(Intent("ACTION_OPEN_PHRASAL_WORDS").setPackage(activity.packageName))
        AppDriver.run(5_000)
        assertNotNull(shown<CategoryListFragment>(activity))
        // Back to home, then back again asks before leaving.
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.run(1_000)
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.run(1_000)
        // The second back press shows ExitDialog instead of leaving. Tapping yes then finishes the
        // activity.
        assertNotNull(shown<ExitDialog>(activity))
        click(activity, R.id.yes)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun languageManagerAddsPicksAndRemovesTargets() {
        // No target and the tooltip not yet seen, so home shows the first-use tooltip.
        val activity = home(target = null, tooltipSeen = false, promoShows = 3)
        // The first-use tooltip points at the language manager; tapping it opens the manager.
        assertTrue(prefs.languageTooltipShown)
        // The flag was seeded false and already reads true above, so showing the tooltip records
        // it.
        click(activity, R.id.tooltip_close)
        click(activity, R.id.language_manager)
        assertNotNull(shown<LanguageDialog>(activity))
        click(activity, R.id.add_language)
        val picker = shown<LanguageChooseDialog>(activity)!!
        // With no target set, the first language added becomes the current target.
        pick(activity, picker, "fr")
        assertEquals("fr", prefs.targetLocale!!.language)
        click(activity, R.id.add_language)
        pick(activity, shown<LanguageChooseDialog>(activity)!!, "es")
        // otherTargets keeps the order in which languages were added: fr, then es.
        assertEquals(listOf("fr", "es"), prefs.otherTargets.map { it.language })
        // Removing the current target (es) makes the first that remains current.
        val rows = shown<LanguageDialog>(activity)!!.requireView()
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.targets)
        // Position 1 is es, the second added. Its holder exists because the dialog's list is laid
        // out.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.delete).performClick()
        AppDriver.run(1_000)
        assertEquals(listOf("fr"), prefs.otherTargets.map { it.language })
        assertEquals("fr", prefs.targetLocale!!.language)
        click(activity, R.id.done)
        // done closes the manager dialog.
        assertNull(shown<LanguageDialog>(activity))
        // Home shows both flags now; a words tap downloads the new language, then opens the categories.
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.flagTarget).visibility)
        // Six seconds of app time leave room for the download before the category list is checked.
        click(activity, R.id.common_words, 6_000)
        assertNotNull(shown<CategoryListFragment>(activity))
    }

    @Test
    fun wordsTapWithoutLanguagesOpensTheManagerThenTheCategories() {
        // With no target at all, a words tap opens the language manager instead of the categories.
        val activity = home(target = null)
        click(activity, R.id.phrasal_words)
        assertNotNull(shown<LanguageDialog>(activity))
        click(activity, R.id.add_language)
        pick(activity, shown<LanguageChooseDialog>(activity)!!, "fr")
        // Confirming a newly added language goes on to the categories, given 6 seconds to load.
        click(activity, R.id.done, 6_000)
        assertNotNull(shown<CategoryListFragment>(activity))
    }

    @Test
    fun nativeLanguagePickerSavesTheChoice() {
        val activity = home()
        // Reaches the native-language screen through the NavHostFragment's controller instead of a
        // tap on home.
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .navController.navigate(IdResources.nativeLanguageFragment)
        AppDriver.run(1_000)
        val screen = shown<NativeLanguageFragment>(activity)!!
        val list = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.languages)
        // Scrolls each position into view and runs 100 ms so its holder exists, stopping at the
        // first label reading Deutsch. first throws if no row matches.
        val de = (0 until list.adapter!!.itemCount).first {
            list.scrollToPosition(it); AppDriver.run(100)
            (list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<android.widget.TextView>(R.id.label)?.text) == "Deutsch"
        }
        list.findViewHolderForAdapterPosition(de)!!.itemView.performClick()
        AppDriver.run(500)
        click(activity, R.id.save)
        // Saving stores the choice as the native locale, with language code de.
        assertEquals("de", prefs.nativeLocale!!.language)
    }

    @Test
    fun theMainNativeAdIsHiddenOnHomeAndShownOnACategoryList() {
        val activity = home()
        val ad = activity.findViewById<android.view.ViewGroup>(R.id.native_container)
        // The placeholder text shows the ad has loaded even though the container is hidden on
        // home.
        assertTrue("Placeholder native ad" in AppDriver.texts(ad))
        assertFalse(ad.isShown)
        // Reached with no fullscreen ad on the way: after one, the next screen leaves the native ad hidden.
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .navController.navigate(HomeFragmentDirections.actionHomeToCategories(CategoriesFragment.Type.WORD))
        AppDriver.run(3_000)
        assertNotNull(shown<CategoryListFragment>(activity))
        // The same container view becomes shown once the category list is up.
        assertTrue(ad.isShown)
    }

    @Test
    fun settingsOpenFromHome() {
        val activity = home()
        click(activity, R.id.settings)
        assertNotNull(shown<SettingsFragment>(activity))
    }

    @Test
    fun offlineWordsTapShowsTheNoConnectionSheet() {
        // Uses target de. The server is stopped after home has loaded, so the words tap meets no
        // connection.
        val activity = home(target = "de")
        ContentServer.stop()
        click(activity, R.id.common_words, 4_000)
        assertNotNull(shown<NoConnectionSheet>(activity))
        // btn_continue dismisses the sheet.
        click(activity, R.id.btn_continue)
        assertNull(shown<NoConnectionSheet>(activity))
    }

    /**
     * Filters the picker by the language's own name for itself, e.g. fr gives français. It then
     * taps the first row and confirms with next.
     */
    private fun pick(activity: android.app.Activity, picker: LanguageChooseDialog, language: String) {
        val list = picker.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.languages)
        val name = Locale(language).getDisplayLanguage(Locale(language))
        picker.requireView().findViewById<android.widget.EditText>(R.id.search).setText(name)
        AppDriver.run(500)
        // Taps the top row, which the search leaves as the match for the typed name.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppDriver.run(300)
        click(activity, R.id.next, 1_000)
    }
}
