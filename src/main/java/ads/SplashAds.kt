package ads

import com.library.libraryapplovin.AppLovinAdUnit
import splashad.SplashAd

/** The app-open ad of [unit] as the splash's exit ad. */
class AppOpenSplashAd(unit: AppLovinAdUnit) : SplashAd(unit.appOpen())

/** The interstitial of [unit] as the splash's exit ad. */
class InterstitialSplashAd(unit: AppLovinAdUnit) : SplashAd(unit.interstitial())
