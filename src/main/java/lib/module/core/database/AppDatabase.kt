/*
 * Provides a single, process-wide Room database that is built on first request and reused after
 * that. Callers get its word DAO from the returned instance.
 */
package lib.module.core.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.LocalDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun getWordDao(): LocalDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // This second check runs inside the lock, so a thread that waited while another
                // built the database returns that instance instead of building a second one.
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "word_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
