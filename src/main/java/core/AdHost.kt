package core

import ads.NativeAdSize
import android.app.Activity
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.library.libraryapplovin.NativeAdConfig

/**
 * The ads the host activity offers to the screens and feature modules it shows: banner, interstitial and
 * native ads in the containers they give, and the first-session rule.
 */
interface AdHost {
    fun getInterstitialConfig(): NativeAdConfig?

    fun showBanner(activity: Activity, context: LinearLayout?, type: String?, listener: ((success: Boolean) -> Unit)?)

    fun showInterstitial(activity: Activity, context: LinearLayout?, type: String?, listener: ((success: Boolean) -> Unit)?)

    fun showNativeAd(
        activity: Activity, context: LinearLayout?, size: NativeAdSize.NativeAdSizeType, type: String?,
        listener: ((success: Boolean) -> Unit)?,
    )

    /** Runs [action] and returns true when this is the first session; false otherwise. */
    fun handleFirstSession(
        activity: Activity, lifecycleOwner: LifecycleOwner, typeInterAd: String?, typeNativeAd: String?, action: Runnable?,
    ): Boolean
}
