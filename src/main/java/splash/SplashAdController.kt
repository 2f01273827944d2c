package splash

import android.app.Activity

/**
 * The ad shown as the splash closes. [show] shows it for the placement and then opens
 * [nextActivity] and closes the splash; [setOnFinished] runs once the ad is done.
 */
interface SplashAdController {
    fun setOnFinished(onFinished: () -> Unit)

    fun show(activity: Activity, placement: String, nextActivity: Class<*>)
}
