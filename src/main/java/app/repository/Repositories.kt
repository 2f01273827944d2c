package app.repository

import android.content.Context
import app.language2.WordEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import lib.module.languagereadingmodule.data.local.LanguageReadingDatabase

private fun Context.readingDao() = LanguageReadingDatabase.getInstance(this).getReadingDao()

/** The words added to learn. */
class WordRepository(private val context: Context) {
    fun getWords(): Flow<List<WordEntity>> = context.readingDao().getWords()

    suspend fun findWord(text: String, langCode: String): WordEntity? =
        withContext(Dispatchers.IO) { context.readingDao().find(text, langCode) }
}

/** Adds words to the learn list and takes them off it. */
class TranslationRepository(private val context: Context) {
    suspend fun insertWord(word: WordEntity) = withContext(Dispatchers.IO) { context.readingDao().insert(word) }

    /** The learn list's delete: the word leaves the list. */
    suspend fun updateWord(word: WordEntity) = withContext(Dispatchers.IO) { context.readingDao().delete(word.id) }
}

/** Marks a word seen now. */
class HistoryRepository(private val context: Context) {
    suspend fun updateTimestamp(id: Int) =
        withContext(Dispatchers.IO) { context.readingDao().updateTimestamp(id, System.currentTimeMillis()) }
}
