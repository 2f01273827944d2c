// Stand-in for the AppLovin privacy settings: keeps the consent answer in memory.
package com.applovin.sdk

object AppLovinPrivacySettings {
    @JvmStatic
    var hasUserConsent: Boolean = false
        private set

    @JvmStatic
    fun setHasUserConsent(consent: Boolean) {
        hasUserConsent = consent
    }
}
