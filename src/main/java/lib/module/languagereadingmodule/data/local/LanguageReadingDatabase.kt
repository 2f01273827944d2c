/*
 * Provides one shared Room database in language_reading.db, with RoomBook and WordEntity tables,
 * and hands out the reading and book DAOs; callers obtain it through getInstance.
 */
package lib.module.languagereadingmodule.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.language2.WordEntity
import app.room.RoomBook
import dao.BookDao
import dao.ReadingDao

@Database(entities = [RoomBook::class, WordEntity::class], version = 1, exportSchema = false)
abstract class LanguageReadingDatabase : RoomDatabase() {
    abstract fun getReadingDao(): ReadingDao

    abstract fun getBookDao(): BookDao

    companion object {
        @Volatile
        private var instance: LanguageReadingDatabase? = null

        /**
         * The second null check inside synchronized stops two threads from each building a
         * database, and applicationContext avoids holding an Activity.
         */
        fun getInstance(context: Context): LanguageReadingDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, LanguageReadingDatabase::class.java, "language_reading.db")
                .build().also { instance = it }
        }
    }
}
