/*
 * Saves a downloaded book into the database on the IO dispatcher. It first looks the book up by
 * book id and language pair, so a second save reports AlreadySaved instead of inserting again.
 */
package app.source

import android.content.Context
import app.language2.LocalBook
import app.language2.toRoomBook
import app.state.SaveState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.module.languagereadingmodule.data.local.LanguageReadingDatabase

/** Keeps downloaded books in the module's database, once per book and language pair. */
class TranslationSource(private val context: Context) {
    /**
     * Lazy, so the database and its DAO are first fetched on the first save.
     */
    private val bookDao by lazy { LanguageReadingDatabase.getInstance(context).getBookDao() }

    suspend fun saveLocalBook(book: LocalBook): SaveState = withContext(Dispatchers.IO) {
        try {
            if (bookDao.find(book.bookId, book.sourceLangCode, book.targetLangCode) != null) {
                SaveState.AlreadySaved
            } else if (bookDao.insert(book.toRoomBook()) > 0) {
                SaveState.Saved
            } else {
                SaveState.Failed
            }
        } catch (e: Exception) {
            SaveState.Failed
        }
    }
}
