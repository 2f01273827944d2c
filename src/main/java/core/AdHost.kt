package core

import ads.NativeAdSize
import android.app.Activity
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.library.libraryapplovin.NativeAdConfig

/** Implemented by the main activity: the ads that modules and screens shown over it ask for. */
interface AdHost {
    fun getInterstitialConfig(): NativeAdConfig?

    fun showBanner(activity: Activity, context: LinearLayout?, type: String?, listener: ((success: Boolean) -> Unit)?)

    fun showInterstitial(activity: Activity, context: LinearLayout?, type: String?, listener: ((success: Boolean) -> Unit)?)

    fun showNativeAd(
        activity: Activity,
        context: LinearLayout?,
        size: NativeAdSize.NativeAdSizeType,
        type: String?,
        listener: ((success: Boolean) -> Unit)?,
    )

    /** Runs [action] and answers true in the first session; answers false otherwise. */
    fun handleFirstSession(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        typeInterAd: String?,
        typeNativeAd: String?,
        action: Runnable?,
    ): Boolean
}
