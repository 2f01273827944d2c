// Stand-in for the Unity Ads SDK's SCAR adapter listeners (banner, rewarded load and show) and its UI-thread helper.
package com.unity3d.scar.adapter.common

import android.os.Handler
import android.os.Looper

interface BannerListener

interface RewardedLoadListener

interface RewardedShowListener

object ThreadUtils {
    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        Handler(Looper.getMainLooper()).post(runnable)
    }
}
