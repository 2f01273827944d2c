package dao

import lib.module.core.database.model.TranslatedWordData

/** The saved translations of `word_database` (implemented by [LocalDaoImpl]). */
interface LocalDao {
    /** The translations of one list, newest first; runs on the caller's thread. */
    fun loadItems(categoryId: Int): List<TranslatedWordData>
}
