/*
 * Value holder for one word with an optional meaning.
 */
package app.language2

data class WordModel(
    val id: Int,
    val word: String,
    val meaning: String?,
    val langCode: String,
    val sendCallback: Boolean,
)
