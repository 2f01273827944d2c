/*
 * Tests native ads through HostActivity, a screen that joins the ad helper as the app's main
 * screen does: it attaches a native ad to its own container and answers showNativeAd through
 * NativeAdConfig, recording each outcome. The first test checks that the host's container is
 * filled with the placeholder ad in the style set when it was attached, and that a separate module
 * screen gets its bottom banner through the host, but only when its switch key is on. The second
 * test checks that AdManager's visibility changes reach attached containers but skip the ones
 * whose binder is excluded.
 */
package ads

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import core.AdHost
import com.helper.ads.library.core.utils.NativeAdUtils
import com.helper.ads.library.core.utils.hasAdJobs
import binder.BinderId
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.helper.ads.library.core.utils.AdManager
import com.helper.ads.library.core.utils.attachAd
import com.library.libraryapplovin.AppLovinLoader
import com.library.libraryapplovin.NativeAdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.AdHelperProvider

/** A host screen joined as the main activity joins it. */
class HostActivity : FragmentActivity(), AdHost {
    /**
     * Receives the ad that attachAd places; tests read its texts and children.
     */
    lateinit var container: LinearLayout
    /**
     * Gathers every showNativeAd outcome in call order, for the host's own ad and for module
     * screens that go through it.
     */
    val results = mutableListOf<Boolean>()
    private val config = NativeAdConfig("app_lovin_native_id")

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        container = LinearLayout(this)
        setContentView(container)
        // Registers a large native banner in the container under the native_on switch, with a red
        // button; the first test checks both the layout and the colour.
        attachAd { native(container, NativeAdSize.NativeAdSizeType.NATIVE_BANNER_LARGE, "native_on") { setButtonColor(Color.RED) } }
        AdManager.initialize(this)
    }

    override fun getInterstitialConfig(): NativeAdConfig? = NativeAdConfig("app_lovin_interstitial_id")
    override fun showBanner(activity: Activity, context: LinearLayout?, type: String?, listener: ((Boolean) -> Unit)?) {}
    override fun showInterstitial(activity: Activity, context: LinearLayout?, type: String?, listener: ((Boolean) -> Unit)?) {}
    /**
     * Hands the request to NativeAdConfig with the factory from AdHelperProvider and the switch
     * key as type; the outcome is added to results.
     */
    override fun showNativeAd(
        activity: Activity, context: LinearLayout?, size: NativeAdSize.NativeAdSizeType, type: String?, listener: ((Boolean) -> Unit)?,
    ) = config.showAd(activity, context, AdHelperProvider.factory(), type) { results += it }
    /**
     * Always answers false for the first session.
     */
    override fun handleFirstSession(
        activity: Activity, lifecycleOwner: LifecycleOwner, typeInterAd: String?, typeNativeAd: String?, action: Runnable?,
    ) = false
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeAdsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects the texts of TextViews depth-first, going down into nested LinearLayouts; any other
     * view adds nothing.
     */
    private fun LinearLayout.texts(): List<String> = (0 until childCount).flatMap { i ->
        val v = getChildAt(i)
        if (v is LinearLayout) v.texts() else listOfNotNull((v as? TextView)?.text?.toString())
    }

    @Test
    fun nativeAdFillsTheContainerThatTheHostAttachedWithItsStyleAndOnlyWhenSwitchedOn() {
        Firebase.remoteConfig.setDefaultsAsync(mapOf("app_lovin_native_id" to "native-1", "native_on" to true, "native_off" to false))
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        idle()
        // Attaching the ad started work in the host's lifecycle scope.
        assertTrue(host.lifecycleScope.coroutineContext.hasAdJobs())
        // The placeholder ad shows three texts, in this order, inside the container.
        assertEquals(listOf("Ad", "Placeholder native ad", "Open"), host.container.texts())
        // The button is the third child of the ad's root layout; its GradientDrawable carries the
        // colour that setButtonColor gave.
        val button = (host.container.getChildAt(0) as LinearLayout).getChildAt(2)
        assertEquals(Color.RED, (button.background as GradientDrawable).color!!.defaultColor)

        // A module screen over the host gets its banner through the host, unless switched off.
        val module = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A screen that attached nothing has no ad jobs of its own.
        assertFalse(module.lifecycleScope.coroutineContext.hasAdJobs())
        val on = LinearLayout(module)
        val off = LinearLayout(module)
        // launchBottomBanner returns a pair whose second member, called with the activity, starts
        // the banner for that container.
        NativeAdUtils.loader.launchBottomBanner(on, "native_on").second(module)
        NativeAdUtils.loader.launchBottomBanner(off, "native_off").second(module)
        idle()
        assertEquals("Ad", on.texts().first())
        assertEquals(0, off.childCount)
        // The host recorded three outcomes in this order for its own ad and the two module
        // requests.
        assertEquals(listOf(true, false, true), host.results)
    }

    @Test
    fun visibilityChangesReachEveryContainerButTheExcludedBinders() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val banner = LinearLayout(activity)
        val exit = LinearLayout(activity)
        // One container joins through attachAd; the other is loaded directly under BinderId(456).
        activity.attachAd { native(banner, NativeAdSize.NativeAdSizeType.NATIVE_BANNER, null) }
        AppLovinLoader("app_lovin_native_large_id").loadNative(activity, exit, BinderId(456), null)
        AdManager.getInstance().apply {
            setActive(true)
            setEnabled(true)
            // Listing BinderId(456) keeps its container out of the visibility change that follows.
            setBinders(listOf(BinderId(456)))
            setVisibility(View.GONE, canInitAll = true)
        }
        assertEquals(View.GONE, banner.visibility)
        assertEquals(View.VISIBLE, exit.visibility)
        // With canInitAll false the change still reaches the attached banner, and the manager
        // keeps the last value set.
        AdManager.getInstance().setVisibility(View.VISIBLE, canInitAll = false)
        assertEquals(View.VISIBLE, banner.visibility)
        assertTrue(AdManager.getInstance().visibility == View.VISIBLE)
    }
}
