/*
 * Drives both onboarding activities through their pagers and checks that finishing them starts
 * MainActivity. The first test flips OnBoardingActivity's pager to its third page without
 * animation and clicks "go to app". The second answers two surveys on SecondOnBoarding by ticking
 * each one's second option, then picks Italian from the language page. After the activity is
 * destroyed, it checks that the stored native language is Italian. pagerOf finds the ViewPager2 by
 * walking the decor view, and shownList reads the items list from the view holder of the page
 * currently shown.
 */
package com.caldario.learnanewlanguage.ui.onboarding

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resource.ids.StringIds
import org.robolectric.Robolectric
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.lang.LanguagePreferences
import app.res.IdResources
import com.caldario.learnanewlanguage.AppDriver
import com.caldario.learnanewlanguage.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The older onboarding as its caller opens it: swiping pages through, "go to app" on the last page opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {
    /**
     * Depth-first search that returns the view itself if it is a ViewPager2. Otherwise it returns
     * the first pager found among the children in order, or null for a leaf view or a group that
     * holds none.
     */
    private fun pagerOf(view: View): ViewPager2? = view as? ViewPager2
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pagerOf(g.getChildAt(it)) } }

    @Test
    fun lastPageGoToAppOpensMain() {
        val app = RuntimeEnvironment.getApplication()
        val activity = AppDriver.start(Intent(app, OnBoardingActivity::class.java))
        AppDriver.run(500)
        val pager = pagerOf(activity.window.decorView)!!
        // Two jumps of one page each take the pager from index 0 to index 2. Passing false applies
        // each jump at once, and the 500 ms run after each jump lets the new page settle before
        // the next one.
        repeat(2) {
            pager.setCurrentItem(pager.currentItem + 1, false)
            AppDriver.run(500)
        }
        assertEquals(2, pager.currentItem)
        // The button is looked up and must be visible on the last page before it is clicked.
        val goToApp = activity.findViewById<View>(IdResources.go_to_app)
        assertEquals(View.VISIBLE, goToApp.visibility)
        goToApp.performClick()
        // The next started activity is read only after 2 000 ms of driving, so a start that is
        // posted or delayed within that time still counts.
        AppDriver.run(2_000)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    /** The list on the pager's current page. */
    private fun shownList(pager: ViewPager2): RecyclerView = (pager.getChildAt(0) as RecyclerView)
        .findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.findViewById(IdResources.items)

    @Test
    fun secondOnBoardingSurveysThenLanguageThenMain() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(SecondOnBoarding::class.java, Intent(app, SecondOnBoarding::class.java)).setup()
        val activity = controller.get()
        AppDriver.run(500)
        val pager = pagerOf(activity.window.decorView)!!
        val goToApp = activity.findViewById<TextView>(IdResources.go_to_app)
        // Pages 0 and 1 are surveys with 4 and 5 options. Each pass checks the option count, ticks
        // the second row and checks that its mark shows. The go-to-app click then moves the pager
        // on, so both passes together end on page 2.
        listOf(4, 5).forEach { options ->
            val survey = shownList(pager)
            assertEquals(options, survey.childCount)
            survey.getChildAt(1).performClick()
            assertEquals(View.VISIBLE, survey.getChildAt(1).findViewById<View>(IdResources.check).visibility)
            goToApp.performClick()
            AppDriver.run(1_000)
        }
        assertEquals(2, pager.currentItem)
        val languages = shownList(pager)
        // The Italian row is found by its displayed text rather than its position, so this depends
        // on the item showing "italiano" exactly.
        val italian = (0 until languages.childCount).map { languages.getChildAt(it) as TextView }.first { it.text == "italiano" }
        italian.performClick()
        AppDriver.run(500)
        assertEquals("italiano", activity.findViewById<TextView>(IdResources.selected_native_lang).text.toString())
        // Once a language is chosen, the button reads the go-to-app string, and the next click
        // uses it to leave for MainActivity.
        assertEquals(activity.getString(StringIds.str_go_to_app), goToApp.text.toString())
        goToApp.performClick()
        AppDriver.run(2_000)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The stored language is read only after pause, stop and destroy, so the check holds as
        // long as the choice is saved by the end of the activity's life.
        controller.pause().stop().destroy()
        assertEquals(Locale("it"), LanguagePreferences(app).nativeLanguage)
    }
}
