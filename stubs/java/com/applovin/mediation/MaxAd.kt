// Stand-in for the AppLovin MAX ad: a placeholder ad with no real revenue.
package com.applovin.mediation

class MaxAd(val adUnitId: String, val format: String) {
    /**
     * This stub always gives 0.0, unlike AppLovin MAX, where an ad reports its estimated revenue.
     */
    val revenue: Double = 0.0
    val networkName: String = "stand-in"
    var placement: String? = null
        internal set
}

class MaxError(val code: Int, val message: String)

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd) {}
}

class MaxReward(val label: String, val amount: Int)

interface MaxRewardedAdListener : MaxAdListener {
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
}
