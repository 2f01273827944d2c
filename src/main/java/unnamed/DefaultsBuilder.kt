package unnamed

/**
 * Builds the remote-config defaults map that the helper library starts with: its own keys (onboarding
 * shown once with its interstitial and swiping, the app-open ad on), then the app's [block].
 */
object DefaultsBuilder {
    fun defaultsMapTelbeLio(block: HashMap<String, Any>.() -> Unit): HashMap<String, Any> = hashMapOf<String, Any>(
        "on_boarding_launch_mode" to "once",
        "on_boarding_inters_enabled" to true,
        "on_boarding_user_input_enable" to true,
        "app_open_enabled" to true,
    ).apply(block)
}
