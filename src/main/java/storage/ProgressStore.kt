/*
 * Reads and writes the reading module's settings in one private SharedPreferences file: a text
 * size, two hint-seen flags and a translation language code. Every call opens the file by name,
 * and every write is saved with apply.
 */
package storage

import android.content.Context

/**
 * The reading module's settings: text size (9-27 sp), whether each hint was seen, and the
 * translation language last picked.
 */
object ProgressStore {
    private const val FILE = "language_reading_module_progress"
    private const val KEY_TEXT_SIZE = "text_size"
    private const val KEY_TRANSLATE_HINT = "translate_hint_shown"
    private const val KEY_FONT_SIZE_HINT = "font_size_hint_shown"
    private const val KEY_LANGUAGE = "translation_language"
    const val DEFAULT_TEXT_SIZE = 16f

    private fun prefs(context: Context) = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun getTextSize(context: Context): Float = prefs(context).getFloat(KEY_TEXT_SIZE, DEFAULT_TEXT_SIZE)

    /**
     * getProgress and setProgress use the text-size key, so a saved progress is the text size;
     * when nothing is stored, both read 16.
     */
    fun getProgress(context: Context): Float = getTextSize(context)

    fun setProgress(context: Context, size: Float) = prefs(context).edit().putFloat(KEY_TEXT_SIZE, size).apply()

    /**
     * Both hint flags read false until a set call stores true.
     */
    fun isTranslateHintShown(context: Context) = prefs(context).getBoolean(KEY_TRANSLATE_HINT, false)

    fun setTranslateHintShown(context: Context, shown: Boolean) = prefs(context).edit().putBoolean(KEY_TRANSLATE_HINT, shown).apply()

    fun isFontSizeHintShown(context: Context) = prefs(context).getBoolean(KEY_FONT_SIZE_HINT, false)

    fun setFontSizeHintShown(context: Context, shown: Boolean) = prefs(context).edit().putBoolean(KEY_FONT_SIZE_HINT, shown).apply()

    fun save(context: Context, code: String) = prefs(context).edit().putString(KEY_LANGUAGE, code).apply()

    /**
     * Returns null until save has stored a code once.
     */
    fun load(context: Context): String? = prefs(context).getString(KEY_LANGUAGE, null)
}
