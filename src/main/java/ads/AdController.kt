package ads

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

/** The fullscreen ad of one screen flow (e.g. onboarding), switched on by a remote-config key. */
interface AdController {
    /** Loads the ad; [onReady] runs once the load has ended (ready, failed or switched off). */
    fun loadAd(activity: Activity, owner: LifecycleOwner, enabledKey: String, onReady: () -> Unit)

    fun getAd(activity: Activity, enabledKey: String, placement: String?, owner: LifecycleOwner?): Any?

    /** Shows the ad when it is switched on and ready, then runs [action]. */
    fun showAd(activity: Activity, enabledKey: String, placement: String?, action: Runnable)
}
