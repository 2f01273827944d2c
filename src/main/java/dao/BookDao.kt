package dao

import app.room.RoomBook

/** Downloaded books, by the remote book id and the language pair they were saved for. */
interface BookDao {
    fun insert(book: RoomBook): Long

    fun find(bookId: Int, sourceLangCode: String, targetLangCode: String): RoomBook?

    fun getBooks(sourceLangCode: String, targetLangCode: String): List<RoomBook>
}
