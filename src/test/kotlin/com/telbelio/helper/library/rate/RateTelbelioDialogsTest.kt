/*
 * Drives the vertical and horizontal rate dialogs under Robolectric on a light AppCompat activity,
 * tapping their views as a user would. Each test then checks the callback count, the follow-up
 * alert held by the latest shown dialog, the started store intent, the saved "RATE" flag and the
 * last analytics event. Every test starts from emptied preferences, cleared analytics events and a
 * reset dialog instance, so one test's state cannot carry into the next. The main looper is idled
 * after each step so queued work runs before the checks.
 */
package com.telbelio.helper.library.rate

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import com.caldario.learnanewlanguage.R
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.helper.ads.library.core.utils.CoreSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ratecore.BaseDialogFragment

/** The two helper rate dialogs as a caller opens them: 4–5 stars lead to the store, 1–3 to feedback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateTelbelioDialogsTest {
    /**
     * The theme is set before setup because AppCompat widgets need a Theme.AppCompat descendant;
     * setup then creates and resumes the activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    }.setup().get()
    /**
     * Counts how often the close callback ran; each finished flow should add exactly one.
     */
    private var closed = 0

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(activity)
        CoreSharedPreferences.tryInit(activity)
        // Emptying the preferences removes a "RATE" flag left by an earlier test, which would
        // otherwise skip the dialog.
        CoreSharedPreferences.pref!!.edit { clear() }
        // Cleared so that last() in the two-star test can only see this test's event.
        FirebaseAnalytics.events.clear()
        RateTelbelioFragmentDialog.getInstance().clearInstance()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Looks the id up in the most recently shown dialog, which is the follow-up alert opened after
     * the rating dialog.
     */
    private fun alert(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)

    @Test
    fun verticalFourStarsSendsToStoreAndCallsBack() {
        val dialog = RateTelbelioFragmentDialog.getInstance()
        dialog.clickRateDialog(activity, "rate_checkpoint", "rate_frequency") { closed++ }
        idle()
        val root = dialog.dialog!!.window!!.decorView
        root.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        root.findViewById<View>(R.id.button).performClick()
        idle()
        // The callback has already run once the rating is submitted, before the store button is
        // tapped.
        assertEquals(1, closed)
        alert(R.id.btn_go).performClick()
        idle()
        // The started intent may be recorded on the activity or on the application, depending on
        // which context launched it, so both are read.
        val store = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.contains(activity.packageName))
        assertTrue(CoreSharedPreferences.pref!!.getBoolean("RATE", false))
        // Once sent to the store, the next click only runs the callback.
        RateTelbelioFragmentDialog.getInstance().clickRateDialog(activity, "rate_checkpoint", "rate_frequency") { closed++ }
        idle()
        assertEquals(2, closed)
        // No dialog may stay registered after the callback-only path.
        assertTrue(BaseDialogFragment.activeDialogs().isEmpty())
    }

    @Test
    fun verticalTwoStarsAsksWhy() {
        val dialog = RateTelbelioFragmentDialog.getInstance()
        dialog.clickRateDialog(activity, "rate_checkpoint", "rate_frequency") { closed++ }
        idle()
        val root = dialog.dialog!!.window!!.decorView
        root.findViewById<RatingBar>(R.id.ratingBar).rating = 2f
        root.findViewById<View>(R.id.button).performClick()
        idle()
        assertEquals(View.VISIBLE, alert(R.id.include_feedback).visibility)
        alert(R.id.radio_button_2).performClick()
        alert(R.id.btn_submit).performClick()
        idle()
        // The event's name is the text of the picked reason, here the second radio button's
        // str_hard_use.
        assertEquals(activity.getString(R.string.str_hard_use), FirebaseAnalytics.events.last().first)
        assertEquals(1, closed)
    }

    @Test
    fun horizontalStarsClampAndPickTheFollowUp() {
        val dialog = RateTelbelioHorizontalFragmentDialog()
        // Registers the activity and the two keys on the dialog, which click needs before it can
        // show.
        BaseDialogFragment.prepareClick(dialog, activity, "rate_checkpoint", "rate_frequency")
        dialog.click { closed++ }
        idle()
        val root = dialog.dialog!!.window!!.decorView
        val go = root.findViewById<View>(R.id.rate_appcentic_button)
        go.performClick() // the first tap only picks three stars
        assertEquals(3, dialog.numStars)
        // Four plus taps from three give 4, 5, 5, 5: the count stops at five.
        repeat(4) { root.findViewById<View>(R.id.hor_img_adshelper_plus).performClick() }
        assertEquals(5, dialog.numStars)
        go.performClick()
        idle()
        assertEquals(View.GONE, alert(R.id.include_feedback).visibility)
        alert(R.id.dont_ask).performClick()
        idle()
        assertEquals(1, closed)

        val second = RateTelbelioHorizontalFragmentDialog()
        BaseDialogFragment.prepareClick(second, activity, "rate_checkpoint", "rate_frequency")
        second.click { closed++ }
        idle()
        val root2 = second.dialog!!.window!!.decorView
        // Three minus taps end at one, the lowest count the dialog keeps.
        repeat(3) { root2.findViewById<View>(R.id.hor_img_adshelper_minus).performClick() }
        assertEquals(1, second.numStars)
        // Stars are already chosen here, so this tap submits, and one star opens the feedback
        // panel.
        root2.findViewById<View>(R.id.rate_appcentic_button).performClick()
        idle()
        assertEquals(View.VISIBLE, alert(R.id.include_feedback).visibility)
    }
}
