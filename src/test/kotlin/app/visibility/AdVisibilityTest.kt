/*
 * Builds MainScreen with a native banner, an AppLovin native ad under BinderId 456 and a nav host
 * whose start destination is HiddenFragment. AdVisibilityController gets lifecycle callbacks and
 * fullscreen-ad notices the way the Application would pass them on. The first test watches the
 * banner and the exit ad as the destination changes and as an interstitial shows. The second test
 * asks VisibilityOptions directly how destinations and activities resolve. Both tests use
 * options(): HiddenFragment and HiddenActivity get hide rules, and binder 456 is excluded.
 */
package app.visibility

import ads.AdType
import ads.FullscreenAdController
import ads.NativeAdSize
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import binder.BinderId
import com.helper.ads.library.core.utils.attachAd
import com.library.libraryapplovin.AppLovinLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

/**
 * Gives each destination a bare FrameLayout, so navigating needs no layout resources.
 */
open class PlainFragment : Fragment() {
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, state: Bundle?): View =
        FrameLayout(inflater.context)
}
/**
 * HiddenFragment and HiddenActivity are matched by class in options(); OtherFragment has no rule.
 */
class HiddenFragment : PlainFragment()
class OtherFragment : PlainFragment()
class HiddenActivity : FragmentActivity()

/** A main screen: a banner, an excluded exit ad and a nav host with two destinations. */
class MainScreen : FragmentActivity() {
    lateinit var banner: LinearLayout
    lateinit var exit: LinearLayout
    lateinit var navHost: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        banner = LinearLayout(this)
        exit = LinearLayout(this)
        // The nav host is placed into this container by its id 77, so the replace below must use
        // the same number.
        val host = FrameLayout(this).apply { id = 77 }
        setContentView(LinearLayout(this).apply { addView(banner); addView(exit); addView(host) })
        attachAd { native(banner, NativeAdSize.NativeAdSizeType.NATIVE_BANNER, null) }
        // This ad is loaded under binder 456, which options() excludes, so it should stay visible
        // throughout.
        AppLovinLoader("app_lovin_native_large_id").loadNative(this, exit, BinderId(456), null)
        navHost = NavHostFragment()
        // commitNow makes navController available for the graph set below. Being the primary
        // navigation fragment lets the nav host take back presses.
        supportFragmentManager.beginTransaction().replace(77, navHost).setPrimaryNavigationFragment(navHost).commitNow()
        val provider = navHost.navController.navigatorProvider
        val fragments = provider.getNavigator(FragmentNavigator::class.java)
        // Destination 1 (HiddenFragment) is the start, and destination 2 (OtherFragment) has no
        // rule.
        navHost.navController.graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(fragments.createDestination().apply { id = 1; setClassName(HiddenFragment::class.java.name) })
            addDestination(fragments.createDestination().apply { id = 2; setClassName(OtherFragment::class.java.name) })
            setStartDestination(1)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdVisibilityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun options() = VisibilityOptions.Builder().apply {
        addHiddenClass(cls = HiddenFragment::class.java)
        addHiddenClass(cls = HiddenActivity::class.java)
        excludedBinders { add(BinderId(456)) }
        setEnabled(true)
    }.build()

    @Test
    fun bannerFollowsTheDestinationAndHidesForFullscreenAdsButNotTheExcludedBinder() {
        val controller = AdVisibilityController(debugEnabled = true, activity = MainScreen::class.java, visibilityOptions = options())
        // Fullscreen ads reported to FullscreenAdController reach the controller through this
        // listener.
        FullscreenAdController.addFullscreenListener(controller::onFullscreenItemShowed)
        // Joined as the Application joins it.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Only MainScreen starts the controller, but every created activity is attached.
                if (activity is MainScreen) controller.start(activity)
                controller.attach(activity)
            }
            override fun onActivityResumed(activity: Activity) = controller.onResume(activity)
            // Stopped when MainScreen is destroyed, mirroring the start in onActivityCreated.
            override fun onActivityDestroyed(activity: Activity) { if (activity is MainScreen) controller.stop(activity) }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        val screen = Robolectric.buildActivity(MainScreen::class.java).setup().get()
        idle()
        // The start destination has a hide rule, so the banner is GONE while the excluded exit ad
        // stays VISIBLE.
        assertEquals(View.GONE, screen.banner.visibility)
        assertEquals(View.VISIBLE, screen.exit.visibility)

        screen.navHost.navController.navigate(2)
        idle()
        // Destination 2 has no rule, and the banner shows again.
        assertEquals(View.VISIBLE, screen.banner.visibility)

        // Called directly without idling, the interstitial hides the banner at once; the excluded
        // exit ad keeps VISIBLE.
        controller.onFullscreenItemShowed(WeakReference(screen), AdType.INTERSTITIAL)
        assertEquals(View.GONE, screen.banner.visibility)
        assertEquals(View.VISIBLE, screen.exit.visibility)

        // Popping back returns to HiddenFragment, and its rule hides the banner again.
        screen.navHost.navController.popBackStack()
        idle()
        assertEquals(View.GONE, screen.banner.visibility)

        // A second screen without a rule in a row still shows the banner.
        screen.navHost.navController.navigate(2)
        // The back stack is now HiddenFragment, OtherFragment, OtherFragment.
        screen.navHost.navController.navigate(2)
        idle()
        assertEquals(View.VISIBLE, screen.banner.visibility)
    }

    @Test
    fun destinationsAndActivitiesResolveToShowHideOrKeep() {
        val options = options()
        val plain = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val hiddenActivity = Robolectric.buildActivity(HiddenActivity::class.java).setup().get()
        // Used only to create destinations that carry a class name.
        val navigator = FragmentNavigator(plain, plain.supportFragmentManager, 1)
        val hiddenDest = navigator.createDestination().setClassName(HiddenFragment::class.java.name)
        val otherDest = navigator.createDestination().setClassName(OtherFragment::class.java.name)

        assertEquals(VisibilityOptions.VisibilityMode.HIDE, options.resolveVisibility(plain, hiddenDest))
        assertEquals(VisibilityOptions.VisibilityMode.NONE, options.resolveVisibility(plain, otherDest))
        // A hidden activity gives HIDE even when its destination has no rule.
        assertEquals(VisibilityOptions.VisibilityMode.HIDE, options.resolveVisibility(hiddenActivity, otherDest))
        assertEquals(VisibilityOptions.VisibilityMode.HIDE, options.resolveForActivity(hiddenActivity))
        // binders lists the excluded binder ids in the order they were added.
        assertEquals(listOf(BinderId(456)), options.binders)
        // NONE shows whatever came before; SHOW and HIDE set it.
        assertEquals(true, VisibilityOptions.VisibilityMode.NONE.resolveShown(true))
        // SHOW gives true even when the previous state was hidden.
        assertEquals(true, VisibilityOptions.VisibilityMode.SHOW.resolveShown(false))
    }
}
