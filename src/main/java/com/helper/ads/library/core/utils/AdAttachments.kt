package com.helper.ads.library.core.utils

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.core.RemoteConfig
import com.library.libraryapplovin.AppLovinAdUnit

/** The module screens' name for [attachAd]. */
fun attachAd(activity: Activity, block: AdAttachScope.() -> Unit) = activity.attachAd(block)

/**
 * Loads the app's interstitial when [enabledKey] is on, then runs [action] whether it loaded or not;
 * with the key off, [action] runs at once.
 */
fun loadAdThen(activity: Activity, enabledKey: String?, action: () -> Unit) {
    if (enabledKey == null || !RemoteConfig.isEnabled(enabledKey) || activity !is LifecycleOwner) {
        action()
        return
    }
    AppLovinAdUnit("app_lovin_interstitial_id").interstitial().load(activity, activity, null, false) { action() }
}
