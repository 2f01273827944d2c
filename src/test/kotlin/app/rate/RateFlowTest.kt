/*
 * Drives RateDialogFragment inside a Robolectric FragmentActivity. A host fragment is added, the
 * dialog is shown through it, and rate sets the stars and presses the button. The tests then check
 * which container shows, what the callback received and whether a store intent went out. Another
 * test calls showWithFrequency repeatedly with the same preference keys, and the last checks
 * RatePrompt.isDue directly. Each test starts with remote config defaults set and the shared
 * preferences emptied.
 */
package app.rate

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import android.widget.RatingBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.feedback.RatePrompt
import app.resource.ids.RateDialogFragment
import app.ui2.AppDefaults
import com.caldario.learnanewlanguage.R
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.helper.ads.library.core.utils.CoreSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.core.content.edit

/** The rate dialog's threshold, its result under "rate_dialog_result_key", and when a tap brings it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateFlowTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val host = Fragment()
    /**
     * Set by the callback given to show; it stays null until the dialog reports.
     */
    private var result: RateDialogFragment.RateResult? = null

    @Before
    fun setUp() {
        Firebase.remoteConfig.setDefaultsAsync(AppDefaults.getDefaults())
        CoreSharedPreferences.tryInit(activity)
        // Emptied so no stored count or result from earlier carries into this test.
        CoreSharedPreferences.pref!!.edit { clear() }
        // commitNow attaches the host at once, so show can use it on the next call.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun dialog() = activity.supportFragmentManager.findFragmentByTag("rate_dialog") as RateDialogFragment?
    private fun view(id: Int) = dialog()!!.requireView().findViewById<View>(id)

    /**
     * Opens the dialog and idles so its view exists. It then sets the rating bar and presses the
     * main button, and idles again so the resulting view change runs.
     */
    private fun rate(stars: Int) {
        RateDialogFragment.show(host) { result = it }
        idle()
        (view(R.id.ratingBar) as RatingBar).rating = stars.toFloat()
        view(R.id.button).performClick()
        idle()
    }

    @Test
    fun belowThresholdAsksForFeedback() {
        rate(3)
        // With 3 stars the feedback container shows and the store container stays hidden.
        assertTrue(view(R.id.feedback_container).isShown && !view(R.id.play_store_container).isShown)
        (view(R.id.radio_group) as RadioGroup).check(R.id.radio_button_1)
        view(R.id.btn_submit).performClick()
        idle()
        // Submitting removes the dialog, and the callback gets a BadRate that keeps the 3 stars.
        assertNull(dialog())
        assertEquals(3, (result as RateDialogFragment.RateResult.BadRate).rate)
    }

    @Test
    fun atThresholdOffersTheStore() {
        // With 4 stars the store container shows instead of feedback.
        rate(4)
        assertTrue(view(R.id.play_store_container).isShown && !view(R.id.feedback_container).isShown)
        view(R.id.btn_go).performClick()
        idle()
        // Robolectric records the started activity instead of launching it, so its action can be
        // checked.
        val store = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(result!!.hasNavigatedStore())
    }

    @Test
    fun tapsBringThePromptOnTheStartTapOnly() {
        val seen = mutableListOf<RatePrompt.Result>()
        // Five calls with the same keys; the first four report NotShown through the callback and
        // open no dialog.
        repeat(5) {
            RateDialogFragment.showWithFrequency(host, null, "rate_click_frequency", "rate_click_start") { seen += it }
            idle()
        }
        assertEquals(List(4) { RatePrompt.Result.NotShown }, seen)
        // The fifth tap shows the dialog; its result is handed on once it closes.
        dialog()!!.dialog!!.cancel()
        // Idling after cancel lets the closed dialog hand its Shown result to the callback.
        idle()
        assertEquals(RatePrompt.Result.Shown, seen.last())
        // A sixth call reports NotShown at once, without idling.
        RateDialogFragment.showWithFrequency(host, null, "rate_click_frequency", "rate_click_start") { seen += it }
        assertEquals(RatePrompt.Result.NotShown, seen.last())
    }

    @Test
    fun frequencyRule() {
        // With the other arguments equal, 16 is due and 15 is not. Setting the last flag makes 16
        // not due either.
        assertTrue(RatePrompt.isDue(16, 5, 11, false))
        assertTrue(!RatePrompt.isDue(15, 5, 11, false) && !RatePrompt.isDue(16, 5, 11, true))
    }
}
