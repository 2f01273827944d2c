package app.language

import com.google.mlkit.nl.translate.TranslateLanguage

object LanguageCodes {
    /** The translation language code for [code], or null when none is known. */
    fun findCode(code: String): String? = TranslateLanguage.fromLanguageTag(code)
}
