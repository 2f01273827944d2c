/*
 * Checks FunnelTracker's handling of a funnel that went to the background and never came back. A
 * saved ON_BOARDING background event must be reported as a single exit when the next tracker
 * starts, and not again at a later start. Log lines under the tag "funnel_event" are the observed
 * output. FirebaseAnalytics.events supplies the last analytics event logged, together with its
 * parameters.
 */
package com.helper.ads.library.core.utils

import android.app.Application
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FunnelTrackerTest {
    /**
     * Keeps only the message of each log entry under the funnel tag, in logging order.
     */
    private fun funnelLogs() = ShadowLog.getLogsForTag("funnel_event").map { it.msg }

    @Test
    fun backgroundEventThatNeverReturnedIsSentAtTheNextStartOnlyOnce() {
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Both are initialised first, ahead of the save and the tracker start that follow.
        CoreSharedPreferences.tryInit(first)
        FirebaseApp.initializeApp(first)
        // What the tracker keeps when its funnel goes to the background.
        CoreSharedPreferences.saveGoingBackgroundFunnelEvent(
            FunnelTracker.FunnelType.ON_BOARDING,
            FunnelTracker.FunnelEvent.GoingBackgroundEvent(true, false, 5_000L),
            time = 150_000L,
            backgroundCount = 2,
        )
        // Starting the SPLASH tracker must log its own start first and also emit the pending
        // ON_BOARDING exit.
        val tracker = FunnelTracker.FunnelType.SPLASH.startTracker(first)
        val logs = funnelLogs()
        assertTrue(logs[0].startsWith("FNNL_SPLASH_START"))
        val exit = logs.single { it.startsWith("FNNL_ON_BOARDING_EXIT") }
        // The exit carries total_time=120000, a total_time2 equal to the saved time of 150000, and
        // the saved background count of 2.
        assertTrue(exit.contains("total_time=120000") && exit.contains("total_time2=150000") && exit.contains("background_count=2"))

        val second = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FunnelTracker.FunnelType.ON_BOARDING.startTracker(second)
        // A second start on a new activity must not repeat the exit, so only one exit event exists
        // across both starts.
        assertEquals(1, funnelLogs().count { it.contains("_EXIT") })

        // Ad events carry the caller's extras.
        tracker.trackAdReady(bundleOf("current_page" to 2))
        // The last analytics event name is the splash funnel's AD_READY name, and the bundle
        // passed in comes back as its parameters.
        val (name, params) = FirebaseAnalytics.events.last()
        assertEquals("FNNL_SPLASH_AD_READY", name)
        assertEquals(2, params!!.getInt("current_page"))
    }
}
