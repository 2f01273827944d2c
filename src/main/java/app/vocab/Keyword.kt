/*
 * Groups a keyword and its meaning with its ids and question list.
 */
package app.vocab

data class Keyword(
    val id: String,
    val keywordId: Int,
    val keyword: String,
    val meaning: String,
    val questions: List<Question>
)
