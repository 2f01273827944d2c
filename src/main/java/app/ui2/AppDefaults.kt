/*
 * Supplies a fixed map of default configuration values keyed by string, and getDefaults returns
 * that same HashMap on every call. Values mix Boolean, Long and String types, so readers must cast
 * to the type stored under each key.
 */
package app.ui2

import unnamed.DefaultsBuilder

object AppDefaults {

    /**
     * Built once, on first access to the object, from the put calls in the block; since the
     * HashMap is mutable and shared, a change made by one caller is seen by all.
     */
    private val DEFAULTS: HashMap<String, Any> = DefaultsBuilder.defaultsMapTelbeLio {
        put("custom_banner_enabled", true)
        // Counts and numbers use the L suffix, so they are stored as Long, and reading one as Int
        // fails the cast.
        put("custom_banner_page_seen_limit", 2L)
        put("admost_app_id", "YOUR_ADMOST_APP_ID")
        put("google_consent_dialog", false)
        put("app_lovin_sdk_key", "YOUR_APPLOVIN_SDK_KEY")
        put("app_lovin_app_open_id", "YOUR_APPLOVIN_APP_OPEN_AD_UNIT_ID")
        put("app_lovin_interstitial_id", "YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID")
        put("app_lovin_native_id", "YOUR_APPLOVIN_NATIVE_AD_UNIT_ID")
        put("app_lovin_native_large_id", "YOUR_APPLOVIN_NATIVE_LARGE_AD_UNIT_ID")
        put("app_lovin_onresume_id", "YOUR_APPLOVIN_ONRESUME_AD_UNIT_ID")
        put("app_lovin_interstitial_enabled", true)
        put("app_lovin_native_enabled", true)
        put("app_lovin_native_large_enabled", true)
        put("app_lovin_onresume_enabled", true)
        put("module_inters_enable", true)
        put("module_native_enable", true)
        put("rate_click_frequency", 11L)
        put("rate_click_start", 5L)
        put("tutorial_background_design_code", 12L)
        put("tutorial_native_action_button_color", "#E6A76c")
        put("notification_text", "It is time to Memorise \ud83d\ude0e")
        put("notification_title", "Level up your language skills\ud83e\udde0")
        put("tutorial_native_enabled", false)
        // Unlike the other counts this is the String "3", so it must be read as text and parsed.
        put("tutorial_native_large_pages", "3")
        put("native_tutorial_disabled_pages", "")
        // Hour of day for the daily reminder, 20 here, stored as a Long like the other numbers.
        put("daily_notification_hour", 20L)
        put("daily_notification_enabled", true)
        put("daily_notification_title", "\ud83c\udf93Did you give up?\ud83d\udea8")
        put("daily_notification_text", "\ud83c\udfaf You haven\u2019t practiced today.Keep progressing\ud83d\udcd6")
        put("notif_perm_page", "Tutorial")
        put("tutorial_start_inters", true)
        put("tutorial_start_home", true)
        put("first_session_interstitial", true)
    }

    fun getDefaults() = DEFAULTS
}
