package core

import android.app.Activity
import com.applovin.sdk.AppLovinSdk
import consent.ConsentManager

/**
 * Opens the ad SDK's privacy settings (its consent form, for a user who has answered it before);
 * the new answer decides whether ads may be requested.
 */
fun openPrivacySettings(activity: Activity) {
    AppLovinSdk.getInstance(activity).cmpService.showCmpForExistingUser(activity) { error ->
        ConsentManager.getInstance().canRequestAds(error == null)
    }
}
