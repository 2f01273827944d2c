/*
 * Wraps MAX interstitial, rewarded and app-open ads behind the library's fullscreen controllers.
 * Each controller owns one bridge and forwards its load and show to it; the bridge makes the MAX
 * ad with the given activity, routes every SDK callback through one listener and keeps the last ad
 * it made for show. Revenue on display goes to the controller's onAdShown, and the callback the
 * controller passes to showAd runs only when the ad is hidden or fails to display.
 */
package com.library.libraryapplovin

import ad.state.AdState
import ads.AdType
import ads.FullscreenAdController
import ads.InterstitialAdController
import ads.RewardedAdController
import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxFullscreenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import java.lang.ref.WeakReference

/** Loads and shows one MAX fullscreen unit for a controller. */
internal class MaxFullscreenBridge(private val create: (Activity) -> MaxFullscreenAd) {
    private var onDismissed: (() -> Unit)? = null
    var onRewarded: (() -> Unit)? = null

    fun load(
        activity: WeakReference<Activity>,
        onShown: (Double) -> Unit,
        onSuccess: (Any) -> Unit,
        onFail: (Int, String) -> Unit,
    ) {
        // When the activity has been collected, the load fails with code -1 and no ad is made.
        val act = activity.get() ?: return onFail(-1, "No activity")
        val ad = create(act)
        // One rewarded listener serves every format, since it also carries the plain ad callbacks;
        // onUserRewarded only comes from rewarded units.
        ad.setListener(object : MaxRewardedAdListener {
            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) { onRewarded?.invoke() }
            // Success hands the controller a pair of this bridge and the MAX ad.
            override fun onAdLoaded(ad: MaxAd) = onSuccess(this@MaxFullscreenBridge to ad)
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) = onFail(error.code, error.message)
            override fun onAdDisplayed(ad: MaxAd) = onShown(ad.revenue)
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = dismissed()
            override fun onAdHidden(ad: MaxAd) = dismissed()
        })
        // Each load replaces the ad that show will use, before its result is known.
        loaded = ad
        ad.loadAd()
    }

    private var loaded: MaxFullscreenAd? = null

    private fun dismissed() {
        // The callback is cleared before it runs, so a display failure followed by a hide, or a
        // second hide, calls it once.
        onDismissed?.also { onDismissed = null }?.invoke()
    }

    fun show(activity: Activity, placement: String?, onDismissed: () -> Unit) {
        // With no ad made yet the callback runs at once, so the caller's action still goes on.
        val ad = loaded ?: return onDismissed()
        this.onDismissed = onDismissed
        ad.showAd(activity, placement)
    }
}

class AppLovinInterstitialController(adUnitId: String) : InterstitialAdController(adUnitId) {
    private val bridge = MaxFullscreenBridge { MaxInterstitialAd(adUnitId, it) }
    override val adType: String get() = "applovin"

    override fun doLoad(activity: WeakReference<Activity>, onSuccess: (Any) -> Unit, onFail: (Int, String) -> Unit) =
        bridge.load(activity, ::onAdShown, onSuccess, onFail)

    override fun showAd(state: AdState.Ready, activity: Activity, placement: String?, onShown: () -> Unit) =
        bridge.show(activity, placement, onShown)

    /**
     * The bridge already keeps the ad, so there is nothing to store here.
     */
    override fun onAdLoaded(ad: Any?) {}
}

class AppLovinRewardedController(adUnitId: String) : RewardedAdController(adUnitId) {
    /**
     * A reward from the SDK marks the reward as granted in this controller.
     */
    private val bridge = MaxFullscreenBridge { MaxRewardedAd(adUnitId, it) }.apply { onRewarded = { setRewardGranted(true) } }
    override val adType: String get() = "applovin"

    override fun doLoad(activity: WeakReference<Activity>, onSuccess: (Any) -> Unit, onFail: (Int, String) -> Unit) =
        bridge.load(activity, ::onAdShown, onSuccess, onFail)

    override fun showAd(state: AdState.Ready, activity: Activity, placement: String?, onShown: () -> Unit) =
        bridge.show(activity, placement, onShown)

    override fun onAdLoaded(ad: Any?) {}
}

class AppLovinAppOpenController(adUnitId: String) : FullscreenAdController(adUnitId), adapi.FullscreenAd {
    private val bridge = MaxFullscreenBridge { MaxAppOpenAd(adUnitId, it) }
    override val adType: String get() = "applovin"
    override val adFormat: AdType get() = AdType.APP_OPEN

    /** Seconds, as for the other fullscreen formats. */
    override fun getTimeoutMillis(): Long = 15L

    override fun doLoad(activity: WeakReference<Activity>, onSuccess: (Any) -> Unit, onFail: (Int, String) -> Unit) =
        bridge.load(activity, ::onAdShown, onSuccess, onFail)

    override fun showAd(state: AdState.Ready, activity: Activity, placement: String?, onShown: () -> Unit) =
        bridge.show(activity, placement, onShown)

    override fun onAdLoaded(ad: Any?) {}
}
