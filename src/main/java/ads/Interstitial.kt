package ads

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner

/** An interstitial that a screen prepares and shows before an action. */
interface Interstitial {
    /** Loads the ad for [enabledKey] and runs [onLoaded] once the load has ended. */
    fun show(activity: ComponentActivity, owner: LifecycleOwner, enabledKey: String, onLoaded: () -> Unit)

    /** Shows the ad when [enabledKey] is on, then runs [action]. */
    fun showBeforeAction(activity: ComponentActivity, enabledKey: String, placement: String, action: () -> Unit)
}
