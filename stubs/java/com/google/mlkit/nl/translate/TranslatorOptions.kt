// Stand-in for ML Kit's translator options: a source and a target language code.
package com.google.mlkit.nl.translate

class TranslatorOptions private constructor(val sourceLanguage: String, val targetLanguage: String) {
    class Builder {
        /**
         * Both codes default to "en" here, so build() succeeds without setters; ML Kit requires
         * both languages to be set.
         */
        private var source = "en"
        private var target = "en"

        fun setSourceLanguage(code: String) = apply { source = code }
        fun setTargetLanguage(code: String) = apply { target = code }
        fun build() = TranslatorOptions(source, target)
    }

    override fun equals(other: Any?) =
        other is TranslatorOptions && other.sourceLanguage == sourceLanguage && other.targetLanguage == targetLanguage

    override fun hashCode() = sourceLanguage.hashCode() * 31 + targetLanguage.hashCode()
}
