// Stand-in for ML Kit's on-device translation languages: the language codes the stand-in translator knows.
package com.google.mlkit.nl.translate

object TranslateLanguage {
    private val codes = listOf("de", "en", "es", "fr", "it", "pt", "tr")

    @JvmStatic
    fun getAllLanguages(): List<String> = codes

    /** The code for a BCP-47 tag such as "es" or "es-MX", or null when no model exists for it. */
    @JvmStatic
    fun fromLanguageTag(tag: String): String? = tag.substringBefore('-').lowercase().takeIf { it in codes }
}
