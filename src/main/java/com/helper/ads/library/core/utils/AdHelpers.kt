package com.helper.ads.library.core.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import app.core.isActivityAlive
import core.AdHost

/**
 * Shows the ad host's interstitial over [activity] when [enabledKey] is on, then runs [action]. The
 * host is the activity itself or the main screen beneath it; without one, [action] runs at once.
 */
fun showAd(activity: Activity, interstitialKey: String?, location: String?, action: Runnable) {
    val config = ((activity as? AdHost) ?: AdManager.getInstance().host())?.getInterstitialConfig()
    if (config != null) config.showInterstitial(activity, interstitialKey, location, action) else action.run()
}

/** [showAd] over this fragment's activity; a fragment whose activity is gone runs nothing. */
fun Fragment.showInterstitial(enabledKey: String?, placement: String?, action: Runnable) {
    val activity = activity
    if (!activity.isActivityAlive()) return
    showAd(activity!!, enabledKey, placement, action)
}

fun showAdFromFragment(fragment: Fragment, enabledKey: String?, placement: String?, action: Runnable) =
    fragment.showInterstitial(enabledKey, placement, action)

fun showInterstitialFromFragment(fragment: Fragment, isAdEnabledKey: String?, logEventKey: String?, onDone: () -> Unit) =
    fragment.showInterstitial(isAdEnabledKey, logEventKey, onDone)
