package app.vocab2

/** A legacy `learned_table` row; its id is the keyword id of the word. */
data class LearnedStatus(val id: Int, val isDifficult: Boolean, val isLearned: Boolean) {
    val keywordId: Int get() = id
}
