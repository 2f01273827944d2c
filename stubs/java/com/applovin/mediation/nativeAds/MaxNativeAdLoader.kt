// Stand-in for the AppLovin MAX native ad loader: a load answers at once on the main thread with a
// placeholder ad that carries plain title, body and call-to-action texts.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

class MaxNativeAdLoader(val adUnitId: String, context: Context) {
    private var listener: MaxNativeAdListener? = null

    fun setNativeAdListener(listener: MaxNativeAdListener?) {
        this.listener = listener
    }

    fun loadAd() {
        Log.i("MaxAds", "load NATIVE $adUnitId")
        Handler(Looper.getMainLooper()).post {
            if (adUnitId.isBlank()) listener?.onNativeAdLoadFailed(adUnitId, MaxError(-5001, "No ad unit id"))
            else listener?.onNativeAdLoaded(MaxNativeAd("Ad", "Placeholder native ad", "Open"), MaxAd(adUnitId, "NATIVE"))
        }
    }

    fun destroy() {
        listener = null
    }
}

class MaxNativeAd(val title: String, val body: String, val callToAction: String)

interface MaxNativeAdListener {
    fun onNativeAdLoaded(nativeAd: MaxNativeAd, ad: MaxAd)
    fun onNativeAdLoadFailed(adUnitId: String, error: MaxError)
}
