package lib.module.languagereadingmodule.data.local

import androidx.room.RoomDatabase
import dao.BookDao
import dao.ReadingDao

/**
 * Abstract so Room can generate the implementation behind both DAO getters.
 */
abstract class LanguageReadingDatabase : RoomDatabase() {
    abstract fun getReadingDao(): ReadingDao

    abstract fun getBookDao(): BookDao

    companion object {
    }
}
