/*
 * Pairs an integer id with one character string, as listed in CharacterQuestion.chars.
 */
package app.vocab

data class WritingItem(
    val id: Int,
    val character: String
)
