/*
 * Builds the two Room databases. The language database is seeded from a bundled asset and upgraded
 * from version 1 to 2 by a migration that leaves the tables alone and only resets the stored
 * language preference. The all-language database is built with defaults and has no migration.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.lang.LanguagePreferences
import com.caldario.learnanewlanguage.db.AllLangDatabase
import com.caldario.learnanewlanguage.db.LanguageDatabase
import java.util.Locale

class DatabaseModule {
    fun provideLanguageDatabase(context: Context, pref: LanguagePreferences): LanguageDatabase {
        // The asset is copied only when no local language.db exists; a version-1 file already on
        // the device is upgraded by LanguageMigration instead.
        return Room.databaseBuilder(context, LanguageDatabase::class.java, "language.db")
            .addMigrations(createMigration(pref))
            .createFromAsset("databases/language.db")
            .build()
    }

    fun provideAllLangDatabase(context: Context): AllLangDatabase {
        return Room.databaseBuilder(context, AllLangDatabase::class.java, "all_lang.db")
            .build()
    }

    private fun createMigration(pref: LanguagePreferences): Migration {
        return LanguageMigration(pref)
    }

    private class LanguageMigration(private val pref: LanguagePreferences) : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The reset runs only when a language is already stored, so an upgrade with no saved
            // choice changes nothing.
            pref.language?.let {
                // A language chosen before version 2 is reset to English
                pref.setLanguage(Locale("en"))
                // The migrated flag is cleared together with the reset language.
                pref.setMigrated(false)
            }
        }
    }
}
