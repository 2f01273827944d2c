package model

/** A word of a text with its [start, end) range in it; text is what gets translated. */
data class WordWithIndice(
    val range: Pair<Int, Int>,
    val word: String,
    val text: String = word,
)
