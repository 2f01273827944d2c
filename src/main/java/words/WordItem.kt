package words

import kotlinx.serialization.Serializable

/** One element of the `GET v1/words_{language}` answer: the language's word list. */
@Serializable
data class WordItem(val words: List<RemoteWord>? = null)

/** A word as the words API sends it; one `all_words` row once its language is known. */
@Serializable
data class RemoteWord(
    val keywordId: Int,
    val categoryId: Int,
    val keyword: String,
    val meaning: String? = null,
    val hasImage: Boolean = false,
)
