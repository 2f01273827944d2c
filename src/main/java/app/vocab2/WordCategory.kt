/*
 * Summarises a language's word category counts, deriving whether all words are learned and a
 * percentage.
 */
package app.vocab2

import kotlin.math.floor

data class WordCategory(
    val language: String,
    val categoryId: Int,
    val count: Int,
    val learnedCount: Int,
    val difficultCount: Int,
) {
    val isAllLearned get() = learnedCount == count

    /**
     * Rounds down: 2 of 3 learned gives 66.67, so 66; with count 0 this yields 0 for no learned
     * words.
     */
    val progressPercent get() = floor(learnedCount.toFloat() / count * 100).toInt()

    override fun toString(): String {
        return "EWordCategory(language=${language}, categoryId=${categoryId}, " +
                "count=$count, learnedCount=$learnedCount, difficultCount=$difficultCount)"
    }
}
