package app.language2

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A word added to learn from a book, with its translation. startIndex is when it was last marked
 * seen (0 = not yet), so unseen words sort first.
 */
@Entity(tableName = "reading_words")
data class WordEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val text: String,
    val translatedText: String,
    val sourceLanguageCode: String,
    val startIndex: Long = 0,
) {
    val word: String get() = text
}
