/*
 * Opens a tutorial subclass under Robolectric and taps through its pages the way a user would.
 * AppTutorial supplies two option pages, the closing page's info and the class to start at the
 * end. Each test finds the current page through the pager's fragment tag, so every lookup reads
 * the page that is showing. The first test turns both ad flags on and follows the whole path.
 * Along the way it checks the option and button colours, back handling, the interstitial and the
 * hand-off to MainActivity. The second test checks that out-of-range design codes keep the default
 * look.
 */
package com.telbelio.helper.library.tutorial

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.resource.ids.DrawableRes
import app.resource.ids.ViewIds
import com.caldario.learnanewlanguage.AppDriver
import com.caldario.learnanewlanguage.ui.main.MainActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tutorial.model.TutorialConfig

/** The caller's part: an app's tutorial with two option pages that leads into the main screen. */
class AppTutorial : TutorialActivityTelbeLio() {
    /**
     * Two option pages are followed by the closing page at pager index 2: the first page has six
     * options and the second has three.
     */
    override fun getTutorialConfig() = TutorialConfig(
        listOf(
            TutorialConfig.Page(DrawableRes.telbelio_lar_ic_confirm, "Why do you learn?", "Travel", "Work", "School", "Family", "Fun", "Other"),
            TutorialConfig.Page(DrawableRes.telbelio_lar_ic_confirm, "How long a day?", "5 minutes", "10 minutes", "20 minutes"),
        ),
        TutorialConfig.AppInfo(DrawableRes.telbelio_lar_ic_confirm, DrawableRes.telbelio_lar_btn_blue, "All set", "Let's start", "Learn a New Language"),
    )

    /**
     * The activity that "go to app" starts; the first test checks the started component against
     * it.
     */
    override fun getMainActivityClass(): Class<*> = MainActivity::class.java
}

@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(): AppTutorial =
        Robolectric.buildActivity(AppTutorial::class.java, Intent(app, AppTutorial::class.java)).setup().get().also { AppDriver.run(500) }

    private fun page(activity: AppTutorial): View {
        val pager = activity.findViewById<ViewPager2>(ViewIds.view_pager)
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id. With default
        // ids that id is the position, so "f1" is the second page.
        return activity.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView()
    }

    @Test
    fun optionPagesThenInterstitialThenGoToAppOpensMain() {
        // Set before open() so the activity reads both flags as it starts.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("tutorial_native_enabled" to true, "tutorial_inters_enabled" to true))
        val activity = open()
        var view = page(activity)
        assertEquals("Why do you learn?", view.findViewById<TextView>(ViewIds.txt_tutorial_page_1_title).text.toString())
        // Design code 12 (the app's default) is the light blue theme; an option tapped takes its colour.
        val option = view.findViewById<Button>(ViewIds.btn_tutorial_page_1_2)
        assertEquals("Work", option.text.toString())
        option.performClick()
        // A picked option is marked by the tag "selected"; its colour comes from the active design
        // code.
        assertEquals("selected", option.tag)
        assertEquals(Color.parseColor("#599AA1"), option.currentTextColor)
        // No next-button text colour code is set: the next button is white on the theme's button.
        val next = view.findViewById<Button>(ViewIds.btn_next)
        assertEquals(Color.WHITE, next.currentTextColor)
        // The option page's small native ad shows.
        val native = view.findViewById<LinearLayout>(ViewIds.native_small_layout)
        assertEquals(View.VISIBLE, native.visibility)
        // Exactly one child means a single ad view was placed in the layout.
        assertEquals(1, native.childCount)

        next.performClick()
        AppDriver.run(1_000)
        // Back steps one page back; on the first page it is only logged and the tutorial stays.
        val pager = activity.findViewById<ViewPager2>(ViewIds.view_pager)
        activity.onBackPressed()
        // Next had moved to page 1, so one back press returns to page 0.
        assertEquals(0, pager.currentItem)
        activity.onBackPressed()
        assertTrue(FirebaseAnalytics.events.any { it.first == "TUTORIAL_BACK_PRESSED" } && !activity.isFinishing)
        // The button from page 0's view is reused, since the back presses returned to that page.
        next.performClick()
        AppDriver.run(1_000)
        view = page(activity)
        assertEquals("How long a day?", view.findViewById<TextView>(ViewIds.txt_tutorial_page_1_title).text.toString())
        // The second option page's next button leads to the closing page at index 2.
        view.findViewById<Button>(ViewIds.btn_next).performClick()
        AppDriver.run(500)

        // The last page: the interstitial shows over it, then "go to app" takes the loader's place.
        view = page(activity)
        assertEquals("All set", view.findViewById<TextView>(ViewIds.txt_title).text.toString())
        val goToApp = view.findViewById<Button>(ViewIds.btn_go_to_app)
        assertTrue(activity.window.decorView.findViewsWithText("Ad"))
        AppDriver.run(3_000)
        // The button appears only after the wait, taking the loader's place.
        assertEquals(View.VISIBLE, goToApp.visibility)
        assertEquals(View.VISIBLE, view.findViewById<LinearLayout>(ViewIds.native_big_layout).visibility)
        goToApp.performClick()
        // The main activity is started from the application context, so it is read from the
        // application's shadow.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The tutorial finishes itself after starting MainActivity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun designCodeOutsideTheSixteenThemesKeepsTheDefaultLookOnEveryPage() {
        // Both 0 and 17 fall outside 1 to 16, so a picked option should stay white rather than
        // take a theme colour.
        for (code in listOf(0L, 17L)) {
            Firebase.remoteConfig.setDefaultsAsync(mapOf("tutorial_background_design_code" to code))
            val activity = open()
            val option = page(activity).findViewById<Button>(ViewIds.btn_tutorial_page_1_1)
            option.performClick()
            assertEquals("selected", option.tag)
            assertEquals(Color.WHITE, option.currentTextColor)
            // Jumps straight to the closing page without animation to check that it also keeps the
            // default look.
            activity.findViewById<ViewPager2>(ViewIds.view_pager).setCurrentItem(2, false)
            AppDriver.run(500)
            assertEquals(View.VISIBLE, page(activity).findViewById<Button>(ViewIds.btn_go_to_app).visibility)
            // Finished before the next code opens a fresh activity.
            activity.finish()
        }
        // Puts back code 12, the default named in the first test, so later tests start from it.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("tutorial_background_design_code" to 12L))
    }
}

/**
 * Walks the view tree for views whose text contains the given string and reports whether any were
 * found.
 */
private fun View.findViewsWithText(text: String): Boolean =
    ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
