package consent

import android.app.Activity
import app.ads.AdFactoryLoader
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

/**
 * Asks for ad consent: users in a GDPR geography go through the network's consent flow, others
 * consent at once. The answer goes to the ad network and to [onResult], exactly once.
 */
object ConsentManager {
    fun requestConsent(activity: Activity, force: Boolean, onResult: (Boolean) -> Unit) {
        val sdk = AppLovinSdk.getInstance(activity)
        if (force || sdk.configuration.consentFlowUserGeography == AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR) {
            sdk.cmpService.showCmpForExistingUser(activity) { error ->
                AdFactoryLoader.getInstance().canRequestAds(error == null)
                onResult(error == null)
            }
        } else {
            AdFactoryLoader.getInstance().canRequestAds(true)
            onResult(true)
        }
    }
}
