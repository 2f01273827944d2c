package com.library.libraryapplovin

import adapi.FullscreenAd
import app.ads.AdFactoryLoader
import app.core.RemoteConfig

/** An AppLovin ad unit named by the remote-config key that holds its id. */
class AppLovinAdUnit(private val idKey: String) {
    val adUnitId: String get() = RemoteConfig.getString(idKey)

    fun interstitial(): FullscreenAd = AdFactoryLoader.getInstance().createInterstitial(adUnitId)

    fun appOpen(): FullscreenAd = AdFactoryLoader.getInstance().createAppOpen(adUnitId)
}
