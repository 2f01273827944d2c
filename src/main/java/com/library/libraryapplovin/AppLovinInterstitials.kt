/*
 * Two screen-facing wrappers over one AppLovin unit's interstitial, for the Interstitial and
 * AdController interfaces. Both read the unit id from remote config and ask the factory loader for
 * the interstitial on each call; when the enable key is off they skip the ad and run the caller's
 * callback or action at once.
 */
package com.library.libraryapplovin

import ads.AdController
import ads.Interstitial
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner

/** The interstitial of one AppLovin unit, for a screen that prepares it and shows it before an action. */
class AppLovinInterstitial(idKey: String) : Interstitial {
    private val unit = AppLovinAdUnit(idKey)

    override fun show(activity: ComponentActivity, owner: LifecycleOwner, enabledKey: String, onLoaded: () -> Unit) {
        if (!enabled(enabledKey)) return onLoaded()
        unit.interstitial().load(activity, owner, null, false) { onLoaded() }
    }

    override fun showBeforeAction(activity: ComponentActivity, enabledKey: String, placement: String, action: () -> Unit) {
        // When enabled, the action is handed to the interstitial, which runs it after the ad.
        if (enabled(enabledKey)) unit.interstitial().show(activity, placement, action) else action()
    }
}

/** The onboarding interstitial of one AppLovin unit. */
open class InterstitialAdManager(idKey: String) : AdController {
    private val unit = AppLovinAdUnit(idKey)

    override fun loadAd(activity: Activity, owner: LifecycleOwner, enabledKey: String, onReady: () -> Unit) {
        if (!enabled(enabledKey)) return onReady()
        unit.interstitial().load(activity, owner, null, false) { onReady() }
    }

    /**
     * Returns the interstitial whatever the enable key says.
     */
    override fun getAd(activity: Activity, enabledKey: String, placement: String?, owner: LifecycleOwner?): Any =
        unit.interstitial()

    override fun showAd(activity: Activity, enabledKey: String, placement: String?, action: Runnable) {
        if (enabled(enabledKey)) unit.interstitial().show(activity, placement, action) else action.run()
    }
}

/**
 * A second name for InterstitialAdManager, not a separate class.
 */
typealias AppLovinAdManagerImpl = InterstitialAdManager
