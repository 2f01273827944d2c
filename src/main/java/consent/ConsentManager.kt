package consent

import android.app.Activity

/**
 * Whether ads may be requested. The ad SDK's own consent flow (shown to GDPR users on the splash
 * and from settings) reports its result through [canRequestAds]; [requestConsent] hands the
 * current answer to the splash once.
 */
class ConsentManager private constructor() {
    @Volatile
    var canRequestAds: Boolean = true
        private set

    fun canRequestAds(allowed: Boolean) {
        canRequestAds = allowed
    }

    companion object {
        private val sharedInstance by lazy { ConsentManager() }

        @JvmStatic
        fun getInstance(): ConsentManager = sharedInstance

        fun requestConsent(activity: Activity, force: Boolean, onResult: (Boolean) -> Unit) {
            onResult(sharedInstance.canRequestAds)
        }
    }
}
