// Stand-in for the AppLovin MAX fullscreen ads (interstitial, app open, rewarded). A load answers at
// once on the main thread; a show lays a plain "Ad" placeholder over the activity and hides it again
// after a short while, firing the listener callbacks in the SDK's order (a rewarded listener is
// rewarded when the ad has been watched to its end).
package com.applovin.mediation.ads

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

open class MaxFullscreenAd(val adUnitId: String, private val format: String) {
    private var listener: MaxAdListener? = null
    private var loaded: MaxAd? = null
    private val handler = Handler(Looper.getMainLooper())

    val isReady: Boolean get() = loaded != null

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    fun loadAd() {
        Log.i(TAG, "load $format $adUnitId")
        handler.post {
            if (adUnitId.isBlank()) {
                listener?.onAdLoadFailed(adUnitId, MaxError(-5001, "No ad unit id"))
            } else {
                MaxAd(adUnitId, format).also { loaded = it; listener?.onAdLoaded(it) }
            }
        }
    }

    fun showAd(activity: Activity, placement: String?) {
        val ad = loaded
        if (ad == null || activity.isFinishing) {
            listener?.onAdDisplayFailed(ad ?: MaxAd(adUnitId, format), MaxError(-24, "Ad not ready"))
            return
        }
        loaded = null
        ad.placement = placement
        Log.i(TAG, "show $format $adUnitId at $placement")
        val overlay = FrameLayout(activity).apply {
            setBackgroundColor(Color.DKGRAY)
            isClickable = true
            addView(TextView(activity).apply {
                text = "Ad"
                textSize = 32f
                setTextColor(Color.WHITE)
            }, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        }
        activity.addContentView(overlay, ViewGroup.LayoutParams(-1, -1))
        listener?.onAdDisplayed(ad)
        handler.postDelayed({
            (overlay.parent as? ViewGroup)?.removeView(overlay)
            (listener as? MaxRewardedAdListener)?.onUserRewarded(ad, MaxReward("reward", 1))
            listener?.onAdHidden(ad)
        }, SHOW_MILLIS)
    }

    fun destroy() {
        listener = null
        loaded = null
    }

    companion object {
        private const val TAG = "MaxAds"
        const val SHOW_MILLIS = 1500L
    }
}

class MaxInterstitialAd(adUnitId: String, activity: Activity) : MaxFullscreenAd(adUnitId, "INTER")

class MaxAppOpenAd(adUnitId: String, activity: Activity) : MaxFullscreenAd(adUnitId, "APP_OPEN")

class MaxRewardedAd(adUnitId: String, activity: Activity) : MaxFullscreenAd(adUnitId, "REWARDED")
