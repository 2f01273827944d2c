/*
 * Sets up interstitials with the interstitial format and a 15-second load timeout.
 */
package ads

import adapi.InterstitialAd

abstract class InterstitialAdController(
    adUnitId: String
) : FullscreenAdController(adUnitId), InterstitialAd {

    private val type = AdType.INTERSTITIAL
    private val timeoutMillis = 15L // 15 seconds

    init {
        // Makes show() load the next ad after each dismissal.
        autoReload = true
    }

    override fun getTimeoutMillis() = timeoutMillis

    override val adFormat get() = type
}
