package app.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A downloaded book: its text and the saved cover, for one language pair. */
@Entity(tableName = "reading_books")
data class RoomBook(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val bookId: Int,
    val title: String?,
    val story: String?,
    val sourceLangCode: String,
    val targetLangCode: String,
    val imgPath: String?,
)
