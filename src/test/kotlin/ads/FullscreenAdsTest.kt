/*
 * Robolectric tests for the fullscreen ad controllers: loading, showing, reloading after a show,
 * failure back-off and frequency limits. Two fake controllers put each load request into a Loads
 * object instead of a network, so a test decides when a load ends and how, by calling the stored
 * success or failure callback. Callbacks and state changes are posted to the main looper, so each
 * step is followed by idle(), or by idleFor() where a timed step such as the placeholder ad's own
 * dismissal must pass. The first two tests go through the real AppLovin factory, with ad unit ids
 * and on/off switches from remote config defaults.
 */
package ads

import ad.state.AdState
import aderrors.FrequencyCapError
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ads.AdFactoryLoader
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.helper.ads.library.core.utils.showAdFromFragment
import com.library.libraryapplovin.AppLovinAdFactory
import com.library.libraryapplovin.AppLovinAdUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference
import java.time.Duration

/** A network whose loads wait until the test answers them. */
private class Loads {
    /**
     * Each doLoad appends its success and failure callbacks here, so the size counts the network
     * loads started; a test ends one by calling first(ad) or second(code, message).
     */
    val pending = mutableListOf<Pair<(Any) -> Unit, (Int, String) -> Unit>>()
    /**
     * Counts showAd calls, that is, the ads actually put on screen.
     */
    var shows = 0
}

/**
 * doLoad never completes by itself, so a load stays in flight until the test answers it through
 * net.
 */
private class TestInterstitial(val net: Loads = Loads()) : InterstitialAdController("unit") {
    override val adType = "test"
    override fun doLoad(activity: WeakReference<android.app.Activity>, onSuccess: (Any) -> Unit, onFail: (Int, String) -> Unit) {
        net.pending += onSuccess to onFail
    }
    /**
     * Reports the ad as shown at once, so everything after the show comes from the controller's
     * own handling.
     */
    override fun showAd(state: AdState.Ready, activity: android.app.Activity, placement: String?, onShown: () -> Unit) {
        net.shows++
        onShown()
    }
    override fun onAdLoaded(ad: Any?) {}
}

/**
 * The same fake on the rewarded controller, used to compare what each kind does after a show.
 */
private class TestRewarded(val net: Loads = Loads()) : RewardedAdController("unit") {
    override val adType = "test"
    override fun doLoad(activity: WeakReference<android.app.Activity>, onSuccess: (Any) -> Unit, onFail: (Int, String) -> Unit) {
        net.pending += onSuccess to onFail
    }
    override fun showAd(state: AdState.Ready, activity: android.app.Activity, placement: String?, onShown: () -> Unit) {
        net.shows++
        onShown()
    }
    override fun onAdLoaded(ad: Any?) {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullscreenAdsTest {
    private lateinit var activity: FragmentActivity

    /**
     * Runs the tasks queued on the main looper that are due now; delayed ones wait for idleFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Must run before any test reads CoreSharedPreferences.pref, which the show count
        // assertions dereference with !!.
        CoreSharedPreferences.tryInit(activity)
    }

    @Test
    fun interstitialOfTheNetworkLoadsShowsOverTheScreenAndCountsTheShow() {
        Firebase.remoteConfig.setDefaultsAsync(mapOf("app_lovin_interstitial_id" to "inter-1"))
        val ad = AppLovinAdUnit("app_lovin_interstitial_id").interstitial()
        // The unit ad must be built by the AppLovin factory that the loader picked.
        assertTrue(AdFactoryLoader.getInstance() is AppLovinAdFactory)
        var ready: Boolean? = null
        // ready stays null until the load result is posted, so it is only checked after idle().
        ad.load(activity, activity, null, false) { ready = it }
        idle()
        assertEquals(true, ready)

        val shown = mutableListOf<AdType>()
        FullscreenAdController.addFullscreenListener { _, type -> shown += type }
        // The count is read before the show so the final check needs an increase of exactly one,
        // whatever earlier tests left behind.
        val count = CoreSharedPreferences.pref!!.getInt("FULLSCREEN_ITEM_SHOW_COUNT", 0)
        var dismissed = false
        ad.show(activity, "test_placement") { dismissed = true }
        idle()
        // While shown, the controller reports isShowing, the dismiss action has not run, and a
        // visible text containing "Ad" is in the window.
        assertTrue(FullscreenAdController.isShowing)
        assertFalse(dismissed)
        assertTrue(activity.window.decorView.findViewsWithText("Ad"))

        // Two seconds of looper time let the placeholder ad close itself; only then do the dismiss
        // action, the listener and the show count update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(dismissed)
        assertFalse(FullscreenAdController.isShowing)
        assertEquals(listOf(AdType.INTERSTITIAL), shown)
        assertEquals(count + 1, CoreSharedPreferences.pref!!.getInt("FULLSCREEN_ITEM_SHOW_COUNT", 0))
    }

    @Test
    fun screensShowTheHostsInterstitialBeforeTheirActionWhenSwitchedOn() {
        // The inters_on and inters_off keys are the switches that showAdFromFragment reads, passed
        // as its second argument.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("app_lovin_interstitial_id" to "inter-2", "inters_on" to true, "inters_off" to false))
        // A host screen must exist, because the module screen's interstitial comes from the host's
        // interstitial config.
        Robolectric.buildActivity(HostActivity::class.java).setup()
        val module = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = androidx.fragment.app.Fragment()
        module.supportFragmentManager.beginTransaction().add(fragment, "screen").commitNow()
        var done = 0
        // Switched off, the action runs within the call itself, before any idle().
        showAdFromFragment(fragment, "inters_off", "p") { done++ }
        assertEquals(1, done)
        // Not loaded yet: the action runs at once and a load starts.
        showAdFromFragment(fragment, "inters_on", "p") { done++ }
        idle()
        assertEquals(2, done)
        // The load from the call before has finished, so the ad shows and the action waits: done
        // stays 2 until the placeholder closes after two seconds and makes it 3.
        showAdFromFragment(fragment, "inters_on", "p") { done++ }
        idle()
        assertTrue(module.window.decorView.findViewsWithText("Ad"))
        assertEquals(2, done)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(3, done)
    }

    /**
     * View.findViewsWithText with FIND_VIEWS_WITH_TEXT collects views whose text contains the
     * string, ignoring case; the helper then counts only a TextView that is actually shown.
     */
    private fun android.view.View.findViewsWithText(text: String): Boolean {
        val found = ArrayList<android.view.View>()
        findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        return found.any { it is TextView && it.isShown }
    }

    @Test
    fun callersShareOneLoadAndFailuresBackOffOnALogScale() {
        val shared = TestInterstitial()
        // Two requests before the looper runs lead to one network load: the second joins the
        // first.
        shared.loadAd(WeakReference(activity))
        shared.loadAd(WeakReference(activity))
        idle()
        assertEquals(1, shared.net.pending.size)
        shared.net.pending[0].first("ad")
        idle()
        // The success callback's ad becomes a Ready state holding that same value.
        assertEquals(AdState.Ready("ad"), shared.lastState)

        val ad = TestInterstitial()
        ad.loadAd(WeakReference(activity))
        idle()
        ad.net.pending[0].second(3, "no fill")
        idle()

        // The first failure is in; requests 2..8 load only at a new back-off level.
        val tried = (2..8).map {
            // Each request that starts a load is failed at once, so the failure count grows with
            // every allowed request; a refused one starts nothing and leaves a Fail state holding
            // a FrequencyCapError.
            val before = ad.net.pending.size
            ad.loadAd(WeakReference(activity))
            idle()
            val loaded = ad.net.pending.size > before
            if (loaded) ad.net.pending.last().second(3, "no fill") else
                assertTrue((ad.lastState as AdState.Fail).th is FrequencyCapError)
            idle()
            loaded
        }
        // Requests 2 to 5 each load, 6 and 7 are refused, and 8 loads again.
        assertEquals(listOf(true, true, true, true, false, false, true), tried)
    }

    @Test
    fun interstitialReloadsAfterItsShowAndRewardedDoesNot() {
        val inter = TestInterstitial()
        inter.loadAd(WeakReference(activity)); idle()
        inter.net.pending[0].first("ad"); idle()
        var dismissed = 0
        inter.show(activity, "p") { dismissed++ }; idle()
        assertEquals(1, inter.net.shows)
        // The show started a second load on its own, ready for the next interstitial.
        assertEquals(2, inter.net.pending.size)

        val rewarded = TestRewarded()
        rewarded.loadAd(WeakReference(activity)); idle()
        rewarded.net.pending[0].first("ad"); idle()
        rewarded.show(activity, "p") { dismissed++ }; idle()
        assertEquals(1, rewarded.net.shows)
        // The rewarded show started no new load and cleared lastState, so the ad is not kept after
        // use.
        assertEquals(1, rewarded.net.pending.size)
        assertEquals(null, rewarded.lastState)
        assertEquals(2, dismissed)

        // Not ready: nothing shows, a load starts and the action still runs.
        rewarded.show(activity, "p") { dismissed++ }; idle()
        assertEquals(3, dismissed)
        // The action still ran and one new load was started, making two pending.
        assertEquals(2, rewarded.net.pending.size)
    }

    @Test
    fun frequencyLimitShowsOnTheNthRequestAndTheLoadWaitEndsOnceAtTheTimeout() {
        val ad = TestInterstitial()
        ad.loadAd(WeakReference(activity)); idle()
        ad.net.pending[0].first("ad"); idle()
        var dismissed = 0
        // Three requests with a limit of 3 run the action each time but show the ad only once.
        repeat(3) { ad.showWithFrequencyLimit(activity, 3, "p") { dismissed++ }; idle() }
        assertEquals(3, dismissed)
        assertEquals(1, ad.net.shows)

        val slow = TestInterstitial()
        val results = mutableListOf<Boolean>()
        // The 1L wait and the 1.5 second sleep check that the callback reports false once the wait
        // passes with the load still pending.
        slow.load(activity, activity, 1L, false) { results += it }
        idle()
        assertEquals(1, slow.net.pending.size)
        // Real time must pass here; idle() afterwards runs whatever the wait posted to the main
        // looper.
        Thread.sleep(1500)
        idle()
        assertEquals(listOf(false), results)
        slow.net.pending[0].first("late ad"); idle()
        // A success after the timeout leaves the results as they are, so the callback is called
        // once per load call.
        assertEquals(listOf(false), results)

        val quick = TestInterstitial()
        quick.load(activity, activity, 1L, false) { results += it }
        idle()
        quick.net.pending[0].first("ad"); idle()
        Thread.sleep(1500)
        idle()
        // A load that succeeds within the wait adds exactly one true result.
        assertEquals(listOf(false, true), results)
    }
}
