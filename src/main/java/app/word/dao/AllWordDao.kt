package app.word.dao

import app.vocab2.WordCategory
import com.caldario.learnanewlanguage.db.entity.EKeywordLearnStatus
import com.caldario.learnanewlanguage.db.entity.ELearnedKeyword
import com.caldario.learnanewlanguage.db.entity.EWord
import kotlinx.coroutines.flow.Flow
import words.RemoteWord

/** The `all_words` table of `all_lang.db` (implemented by the hand-kept [KeywordDao]). */
interface AllWordDao {
    suspend fun getWordsByCategory(keywordLocale: String, nativeLocale: String, categoryId: Int): List<ELearnedKeyword>

    suspend fun getLearnedKeywords(lang: String, nativeLang: String): List<ELearnedKeyword>

    suspend fun getHardKeyword(lang: String, nativeLang: String, categoryId: Int): ELearnedKeyword?

    suspend fun getKeyword(lang: String, nativeLang: String, categoryId: Int): ELearnedKeyword?

    suspend fun getDistractors(nativeLocale: String, excepting: Int, amount: Int): List<String>

    suspend fun insertAll(words: List<EWord>)

    suspend fun updateLearned(id: String, learned: Boolean)

    suspend fun markFinished(id: String, difficult: Boolean)

    suspend fun updateLearnStatus(id: String, learned: Boolean, difficult: Boolean)

    fun observeKeywords(lang: String, categoryId: Int): Flow<List<EKeywordLearnStatus>>

    fun getAllCategories(language: String): Flow<List<WordCategory>>

    fun getWordCategory(language: String, categoryId: Int): Flow<WordCategory?>

    suspend fun countWords(language: String): Int?

    /** Stores a downloaded word list; rows already stored keep their learned and difficult flags. */
    suspend fun replaceWords(lang: String, words: List<RemoteWord>) = insertAll(getWordsByLanguage(lang, words))

    /** The `all_words` rows of a downloaded list: one per keyword, id `<lang>_<keywordId>`, nothing learned yet. */
    fun getWordsByLanguage(lang: String, words: List<RemoteWord>): List<EWord> = words.map {
        EWord("${lang}_${it.keywordId}", it.keywordId, lang, it.categoryId, it.keyword, it.meaning, false, false, it.hasImage)
    }
}
