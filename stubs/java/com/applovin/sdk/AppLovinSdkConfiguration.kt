// Stand-in for the AppLovin SDK configuration: the consent geography follows the device country.
package com.applovin.sdk

import android.content.res.Resources

class AppLovinSdkConfiguration {

    val consentFlowUserGeography: ConsentFlowUserGeography
        get() {
            // The device's own country: the app's resources carry the app's language, set without a country.
            val country = Resources.getSystem().configuration.locales[0].country.uppercase()
            return when {
                country.isEmpty() -> ConsentFlowUserGeography.UNKNOWN
                country in GDPR_COUNTRIES -> ConsentFlowUserGeography.GDPR
                else -> ConsentFlowUserGeography.OTHER
            }
        }

    enum class ConsentFlowUserGeography { UNKNOWN, GDPR, OTHER }

    private companion object {
        // EEA, the United Kingdom and Switzerland
        val GDPR_COUNTRIES = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO",
            "GB", "CH"
        )
    }
}
