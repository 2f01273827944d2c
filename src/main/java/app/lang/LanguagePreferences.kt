package app.lang

import android.content.Context
import java.util.Locale

/**
 * The app's language settings in one SharedPreferences file: the native (selected) locale, the
 * target (stored) locale being learned, the other targets, and the one-time flags (legacy words
 * synced, review asked, language tooltip shown). Screens read the same two locales under the
 * names they use.
 */
class LanguagePreferences(context: Context) {
    private val prefs = context.getSharedPreferences("language_preferences", Context.MODE_PRIVATE)

    private fun readLocale(key: String): Locale? = prefs.getString(key, null)?.let { Locale.forLanguageTag(it) }

    private fun writeLocale(key: String, locale: Locale?) = prefs.edit().putString(key, locale?.toLanguageTag()).apply()

    // Native language: the language the user knows (device language on first run).
    fun getSelectedLocale(): Locale? = readLocale(KEY_NATIVE)

    fun setSelectedLocale(locale: Locale) = writeLocale(KEY_NATIVE, locale)

    @get:JvmName("nativeLocaleValue")
    val nativeLocale: Locale? get() = getSelectedLocale()
    fun getNativeLocale(): Locale? = getSelectedLocale()
    val nativeLanguage: Locale? get() = getSelectedLocale()
    val currentLocale: Locale? get() = getSelectedLocale()
    val primaryLocale: Locale? get() = getSelectedLocale()

    /** Language chosen before the database version 2; null when none was chosen. */
    val language: Locale? get() = getSelectedLocale()

    fun setLanguage(locale: Locale) = setSelectedLocale(locale)

    fun setMigrated(migrated: Boolean) = prefs.edit().putBoolean(KEY_MIGRATED, migrated).apply()

    // Target language: the language being learned.
    fun getStoredLocale(): Locale? = readLocale(KEY_TARGET)

    fun saveLocale(locale: Locale, commit: Boolean) {
        val editor = prefs.edit().putString(KEY_TARGET, locale.toLanguageTag())
        if (commit) editor.commit() else editor.apply()
    }

    @get:JvmName("targetLocaleValue")
    val targetLocale: Locale? get() = getStoredLocale()
    fun targetLocale(): Locale? = getStoredLocale()
    fun getTargetLocale(): Locale? = getStoredLocale()
    val targetLanguage: Locale? get() = getStoredLocale()
    val otherLocale: Locale? get() = getStoredLocale()
    val secondaryLocale: Locale? get() = getStoredLocale()

    // The learned words' language: the all_words rows that hold the learned and difficult flags (the learning session,
    // fast repeating and flash cards write and read them there) and the voice the word card speaks in.
    @get:JvmName("localeValue")
    val locale: Locale? get() = getStoredLocale()
    fun locale(): Locale? = getStoredLocale()
    fun getLocale(): Locale? = getStoredLocale()

    /** The target languages the user has added, most recent last; the current target is always among them. */
    val otherTargets: List<Locale>
        get() {
            val added = prefs.getString(KEY_OTHER_TARGETS, "")!!.split(',').filter { it.isNotEmpty() }.map { Locale.forLanguageTag(it) }
            val target = getStoredLocale() ?: return added
            return if (target in added) added else listOf(target) + added
        }

    private fun saveOtherTargets(locales: List<Locale>) =
        prefs.edit().putString(KEY_OTHER_TARGETS, locales.joinToString(",") { it.toLanguageTag() }).apply()

    fun addOtherTarget(locale: Locale) {
        if (locale !in otherTargets) saveOtherTargets(otherTargets + locale)
    }

    fun setTarget(locale: Locale) {
        // Added while the previous target is still current, so that one stays in the list too.
        addOtherTarget(locale)
        saveLocale(locale, false)
    }

    /** Removes an added target; when it was the current one, the first that remains becomes current. */
    fun removeOtherTarget(locale: Locale) {
        val rest = otherTargets - locale
        saveOtherTargets(rest)
        if (getStoredLocale() == locale) rest.firstOrNull()?.let { saveLocale(it, false) }
    }

    fun getSupportedLocales(): List<Locale> = SUPPORTED_LANGUAGES.map { Locale(it) }

    var wordsSynced: Boolean
        get() = prefs.getBoolean(KEY_WORDS_SYNCED, false)
        set(value) = prefs.edit().putBoolean(KEY_WORDS_SYNCED, value).apply()

    var languageTooltipShown: Boolean
        get() = prefs.getBoolean(KEY_TOOLTIP_SHOWN, false)
        set(value) = prefs.edit().putBoolean(KEY_TOOLTIP_SHOWN, value).apply()

    fun hasRequestedReview(): Boolean = prefs.getBoolean(KEY_REVIEW_REQUESTED, false)

    fun markReviewRequested() = prefs.edit().putBoolean(KEY_REVIEW_REQUESTED, true).apply()

    /** Counts the openings of the home screen. */
    fun onHomeOpened() = prefs.edit().putInt(KEY_HOME_OPENED, prefs.getInt(KEY_HOME_OPENED, 0) + 1).apply()

    private companion object {
        const val KEY_NATIVE = "native_locale"
        const val KEY_TARGET = "target_locale"
        const val KEY_OTHER_TARGETS = "other_targets"
        const val KEY_MIGRATED = "migrated"
        const val KEY_WORDS_SYNCED = "words_synced"
        const val KEY_TOOLTIP_SHOWN = "language_tooltip_shown"
        const val KEY_REVIEW_REQUESTED = "review_requested"
        const val KEY_HOME_OPENED = "home_opened"
        val SUPPORTED_LANGUAGES = listOf("en", "es", "fr", "de", "it", "pt", "ru", "tr", "ar", "hi", "ja", "ko", "zh")
    }
}
