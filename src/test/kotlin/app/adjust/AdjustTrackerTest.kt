/*
 * Checks that AdjustTracker turns ad revenue, home screen openings and fullscreen show counts into
 * Adjust events, with the event tokens taken from remote config defaults. The events are read from
 * Adjust.trackedEvents, starting at an index taken before each step, so each assertion sees only
 * the events of its own step. Revenue goes out per impression under the given tokens and, as a
 * running total, under the tokens of the cumulative lines once the total passes them.
 */
package app.adjust

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.adjust.sdk.Adjust
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.helper.ads.library.core.utils.CoreSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class HomeActivity : FragmentActivity()

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdjustTrackerTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Skips the first start events and pairs each token with its revenue written with two
     * decimals, so 0.604 reads "0.60".
     */
    private fun trackedSince(start: Int) =
        Adjust.trackedEvents.drop(start).map { it.eventToken to "%.2f".format(it.revenue) }

    @Test
    fun impressionsCumulativeRevenueHomeScreenAndFullscreenCountsBecomeAttributionEvents() {
        Firebase.remoteConfig.setDefaultsAsync(
            mapOf(
                "cumulative_cpm_05" to "half",
                "cumulative_cpm_1" to "one",
                "adjust_event_home_first" to "home_first",
                "adjust_event_showed_home" to "home",
                "adjust_fullscreen_show_event" to "",
            )
        )
        val app = RuntimeEnvironment.getApplication()
        AdjustTracker.init(app, "app-token", HomeActivity::class.java)
        idle()
        val start = Adjust.trackedEvents.size

        // Revenue is per thousand: 400 is 0.40 USD, sent per impression over the 5 and 100 lines.
        AdjustTracker.onImpression(400.0, "prod", "dev")
        AdjustTracker.onImpression(200.0, "prod", null)
        // 4.0 is 0.004 USD; it adds no event of its own here, and the half line is sent with the
        // total 0.40 + 0.20 + 0.004, written 0.60.
        AdjustTracker.onImpression(4.0, "prod", "dev")
        assertEquals(
            listOf("prod" to "0.40", "dev" to "0.40", "prod" to "0.20", "half" to "0.60"),
            trackedSince(start)
        )
        AdjustTracker.onImpression(500.0, null, null)
        // 500 is 0.50 USD, so the total reaches 1.104, past 1, and the "one" line is sent with it,
        // written 1.10.
        assertEquals("one" to "1.10", trackedSince(start).last())

        val afterRevenue = Adjust.trackedEvents.size
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Opening the home screen sends both the first-time and the regular event, each carrying
        // the total revenue so far.
        assertEquals(listOf("home_first" to "1.10", "home" to "1.10"), trackedSince(afterRevenue))

        // An unset fullscreen key sends no empty token.
        CoreSharedPreferences.incrementFullscreenItemShowCount()
        // The two events counted past afterRevenue are the two home screen events.
        assertEquals(afterRevenue + 2, Adjust.trackedEvents.size)
    }
}
