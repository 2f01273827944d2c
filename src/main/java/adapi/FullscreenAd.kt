/*
 * Contracts for fullscreen ads: a screen loads the ad, bound to a lifecycle owner, then shows it,
 * and interstitial and rewarded ads share the same calls.
 */
package adapi

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

/** A fullscreen ad unit as the screens use it. */
interface FullscreenAd {
    fun show(activity: Activity, placement: String?, onDismissed: Runnable?)

    fun showWithFrequencyLimit(activity: Activity, frequencyLimit: Long, placement: String?, onDismissed: Runnable?)

    fun load(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        timeoutMillis: Long?,
        doReloadWhenStart: Boolean,
        onCompleted: (Boolean) -> Unit
    )
}

interface InterstitialAd : FullscreenAd

interface RewardedAd : FullscreenAd
