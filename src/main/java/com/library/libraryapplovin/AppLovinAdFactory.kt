/*
 * Connects the AppLovin SDK to the ad factory: it starts the SDK, passes the consent flag on,
 * opens the mediation debugger and makes native and fullscreen controllers. Fullscreen controllers
 * sit in one map under a format prefix plus the unit id, so a second request for the same format
 * and unit returns the first controller, while a native controller is new on each call.
 */
package com.library.libraryapplovin

import android.app.Activity
import android.content.Context
import app.ads.AdFactory
import app.ads.AdTestKeys
import ads.NativeAdBinder
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import x5.AppOpenAd
import x5.Interstitial
import x5.NativeAd
import x5.RewardedAd

/**
 * The AppLovin network, loaded by class name. Fullscreen units are kept per unit id, so every
 * screen that asks for one unit shares its load.
 */
class AppLovinAdFactory : AdFactory() {
    /**
     * Keys such as "interstitial:abc" and "app_open:abc" differ, so one unit id used for two
     * formats gets two controllers.
     */
    private val fullscreenUnits = HashMap<String, Any>()

    override fun initNetwork(activity: Activity, callback: (AdState) -> Unit) {
        // The callback hears Ready only once the SDK reports that its start is done.
        AppLovinSdk.getInstance(activity).initializeSdk { callback(AdState.Ready) }
    }

    override fun canRequestAds(canRequest: Boolean) {
        AppLovinPrivacySettings.setHasUserConsent(canRequest)
    }

    override fun createNative(adUnitId: String, options: NativeAdBinder): NativeAd =
        AppLovinNativeController(adUnitId, options)

    override fun createRewarded(adUnitId: String): RewardedAd =
        fullscreenUnits.getOrPut("rewarded:$adUnitId") { AppLovinRewardedController(adUnitId) } as RewardedAd

    override fun createAppOpen(adUnitId: String): AppOpenAd =
        fullscreenUnits.getOrPut("app_open:$adUnitId") { AppLovinAppOpenController(adUnitId) } as AppOpenAd

    override fun createInterstitial(adUnitId: String): Interstitial =
        fullscreenUnits.getOrPut("interstitial:$adUnitId") { AppLovinInterstitialController(adUnitId) } as Interstitial

    override fun showDebuggerPanel(context: Context) {
        AppLovinSdk.getInstance(context).showMediationDebugger()
    }

    /** AppLovin has no AdMost start. */
    override fun initAdMost(activity: Activity, callback: (AdState) -> Unit) {}
}

class AppLovinTestKeys : AdTestKeys()
