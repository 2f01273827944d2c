/*
 * Stores words added while reading, looked up by text and language, with a live list.
 */
package dao

import app.language2.WordEntity
import kotlinx.coroutines.flow.Flow

/** Words added to learn while reading. */
interface ReadingDao {
    fun getWords(): Flow<List<WordEntity>>

    fun find(text: String, langCode: String): WordEntity?

    fun insert(word: WordEntity): Long

    fun delete(id: Int)

    fun updateTimestamp(id: Int, time: Long)
}
