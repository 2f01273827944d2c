package app.listening2.model

/** A word of a sentence to sort; [index] is its place in the sentence. */
data class PracticeItem(val text: String, val index: Int)

/** A sentence to sort, its words in the learner's current order; [text] is the sentence spoken. */
class PracticeLine(val text: String, val id: Int, val items: MutableList<PracticeItem>) {
    /** True when every word sits at its own place. */
    val isCompleted: Boolean get() = items.withIndex().all { (position, item) -> item.index == position }
}
