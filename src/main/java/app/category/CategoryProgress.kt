package app.category

/** A category's learning progress as the category screen reads it. */
interface CategoryProgress {
    fun learnedCount(): Int
    fun totalCount(): Int
    fun categoryId(): Int
    fun projectId(): String?
}

/**
 * Progress of one category: [count] words, [learned] and [difficult] of them flagged; [projectId] names the
 * category's conversations for the conversation module.
 */
data class CategoryData(
    val id: Int,
    val count: Int,
    val learned: Int,
    val difficult: Int,
    val projectId: String?
) : CategoryProgress {
    override fun learnedCount() = learned
    override fun totalCount() = count
    override fun categoryId() = id
    override fun projectId() = projectId
}
