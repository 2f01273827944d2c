package core

import android.app.Activity

/** An application that starts its ad network when the main screen asks; [onReady] runs once it is up. */
interface AdApplication {
    fun initAds(activity: Activity, onReady: (() -> Unit)?)
}
