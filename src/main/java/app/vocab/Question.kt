/*
 * Models three question kinds that a Keyword can carry, each exposing displayText, reading and
 * translation so they can be shown the same way. ChoiceQuestion has neither reading nor
 * translation, and CharacterQuestion has no reading.
 */
package app.vocab

import java.util.Locale

sealed class Question(val id: Int) {
    abstract val displayText: String
    abstract val reading: String?
    abstract val translation: String?

    class ChoiceQuestion(
        id: Int,
        val word: String,
        val items: List<ChoiceItem>
    ) : Question(id) {

        override val displayText: String
            get() = word

        override val reading: Nothing?
            get() = null

        override val translation: Nothing?
            get() = null
    }

    class TranslationQuestion(
        id: Int,
        val index: Int,
        val word: String,
        override val reading: String?,
        override val translation: String,
        val translated: String,
        val isLearned: Boolean,
    ) : Question(id) {

        /**
         * Example: word "a" and translated "b" display as "a/b".
         */
        override val displayText: String
            get() = "$word/$translated"
    }

    class CharacterQuestion(
        id: Int,
        val targetLang: Locale,
        val translated: String,
        override val translation: String,
        val word: String,
        val chars: List<WritingItem>,
        val isFlagged: Boolean
    ) : Question(id) {

        override val displayText: String
            get() = translated

        override val reading: Nothing?
            get() = null
    }
}
