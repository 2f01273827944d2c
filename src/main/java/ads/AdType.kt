package ads

/** Ad formats; [value] names them in events and logs. */
enum class AdType(val value: String) {
    INTERSTITIAL("Interstitial"),
    REWARDED("Rewarded"),
    APP_OPEN("AppOpen"),
    NATIVE("Native"),
}
