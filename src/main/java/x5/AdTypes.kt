package x5

// The ad helper's own types under the names the ad factory uses.
typealias Interstitial = adapi.InterstitialAd
typealias RewardedAd = adapi.RewardedAd
typealias AppOpenAd = adapi.FullscreenAd
typealias NativeAd = adapi.NativeAd
typealias NativeOptions = ads.NativeAdBinder
