package app.language

import java.util.Locale

/** The text-to-speech language of a translation language code: its language part, e.g. "pt" for "pt-BR". */
fun LanguageCodes.toTtsCode(code: String): String = Locale.forLanguageTag(code).language
