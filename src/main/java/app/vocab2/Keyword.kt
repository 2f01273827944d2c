/*
 * Holds one vocabulary keyword with its type, category and optional meaning; toString labels it
 * EKeyword.
 */
package app.vocab2

data class Keyword(
    val keywordId: Int,
    val wordType: WordType,
    val categoryId: Int,
    val word: String,
    val meaning: String?
) {
    override fun toString(): String {
        return "EKeyword(id=$keywordId, wordType=$wordType, categoryId=$categoryId, word=$word, meaning=$meaning)"
    }
}
