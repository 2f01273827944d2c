/*
 * Keeps one process-wide tracker, reached through getInstance, that holds the last placement set
 * and an interstitial flag; setting the flag also logs it with that placement.
 */
package tracking

import android.util.Log

/** Remembers the current ad placement and whether its interstitial was shown. */
class AdTracker private constructor() {
    var placement: String? = null
        private set
    var interstitialShown: Boolean = false
        private set

    fun setPlacement(placement: String?) {
        this.placement = placement
    }

    fun setInterstitialShown(shown: Boolean) {
        interstitialShown = shown
        Log.i("AdTracker", "interstitial shown=$shown at $placement")
    }

    companion object {
        private val instance = AdTracker()

        fun getInstance(): AdTracker = instance
    }
}
