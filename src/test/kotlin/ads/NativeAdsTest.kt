package ads

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import binder.BinderId
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.helper.ads.library.core.utils.AdManager
import com.helper.ads.library.core.utils.attachAd
import com.library.libraryapplovin.AppLovinLoader
import com.library.libraryapplovin.NativeAdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.AdHelperProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeAdsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun LinearLayout.texts(): List<String> = (0 until childCount).flatMap { i ->
        val v = getChildAt(i)
        if (v is LinearLayout) v.texts() else listOfNotNull((v as? TextView)?.text?.toString())
    }

    @Test
    fun nativeAdFillsTheScreensContainerWithTheStyleItAttachedAndOnlyWhenSwitchedOn() {
        Firebase.remoteConfig.setDefaultsAsync(mapOf("app_lovin_native_id" to "native-1", "native_on" to true, "native_off" to false))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = LinearLayout(activity)
        activity.attachAd {
            native(container, NativeAdSize.NativeAdSizeType.NATIVE_BANNER_LARGE, "native_on") { setButtonColor(Color.RED) }
        }
        val results = mutableListOf<Boolean>()
        NativeAdConfig("app_lovin_native_id").showAd(activity, container, AdHelperProvider.factory(), "native_on") { results += it }
        idle()
        assertEquals(listOf(true), results)
        assertEquals(listOf("Ad", "Placeholder native ad", "Open"), container.texts())
        val button = (container.getChildAt(0) as LinearLayout).getChildAt(2)
        assertEquals(Color.RED, (button.background as GradientDrawable).color!!.defaultColor)

        val other = LinearLayout(activity)
        NativeAdConfig("app_lovin_native_id").showAd(activity, other, AdHelperProvider.factory(), "native_off") { results += it }
        idle()
        assertEquals(listOf(true, false), results)
        assertEquals(0, other.childCount)
    }

    @Test
    fun visibilityChangesReachEveryContainerButTheExcludedBinders() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val banner = LinearLayout(activity)
        val exit = LinearLayout(activity)
        activity.attachAd { native(banner, NativeAdSize.NativeAdSizeType.NATIVE_BANNER, null) }
        AppLovinLoader("app_lovin_native_large_id").loadNative(activity, exit, BinderId(456), null)
        AdManager.getInstance().apply {
            setActive(true)
            setEnabled(true)
            setBinders(listOf(BinderId(456)))
            setVisibility(View.GONE, canInitAll = true)
        }
        assertEquals(View.GONE, banner.visibility)
        assertEquals(View.VISIBLE, exit.visibility)
        AdManager.getInstance().setVisibility(View.VISIBLE, canInitAll = false)
        assertEquals(View.VISIBLE, banner.visibility)
        assertTrue(AdManager.getInstance().visibility == View.VISIBLE)
    }
}
