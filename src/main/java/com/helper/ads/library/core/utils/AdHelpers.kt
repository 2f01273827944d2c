package com.helper.ads.library.core.utils

import androidx.fragment.app.Fragment
import app.core.isActivityAlive
import core.AdHost

/**
 * Shows the host screen's interstitial when [enabledKey] is on, then runs [action]. A host without
 * an interstitial runs [action] at once; a fragment whose activity is gone runs nothing.
 */
fun Fragment.showInterstitial(enabledKey: String?, placement: String?, action: Runnable) {
    val activity = activity
    if (!activity.isActivityAlive()) return
    val config = (activity as? AdHost)?.getInterstitialConfig()
    if (config != null) config.showInterstitial(activity!!, enabledKey, placement, action) else action.run()
}

fun showAdFromFragment(fragment: Fragment, enabledKey: String?, placement: String?, action: Runnable) =
    fragment.showInterstitial(enabledKey, placement, action)

fun showInterstitialFromFragment(fragment: Fragment, isAdEnabledKey: String?, logEventKey: String?, onDone: () -> Unit) =
    fragment.showInterstitial(isAdEnabledKey, logEventKey, onDone)
