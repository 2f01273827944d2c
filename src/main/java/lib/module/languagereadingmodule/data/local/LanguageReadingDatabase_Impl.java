/*
 * Gives one ReadingDao and one BookDao per database, each created on first request. Builds the
 * open helper for schema version 1, which creates reading_books, reading_words and Room's master
 * table with the identity hash. When the database opens, onOpen stores it and starts the
 * invalidation tracker over both tables, and clearAllTables empties both in one transaction.
 */
package lib.module.languagereadingmodule.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.BookDao;
import dao.BookDao_Impl;
import dao.ReadingDao;
import dao.ReadingDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for reading_books and reading_words.
 */
public final class LanguageReadingDatabase_Impl extends LanguageReadingDatabase {
    /**
     * volatile lets the unlocked fast-path read see a DAO fully built by another thread.
     */
    private volatile ReadingDao _readingDao;

    private volatile BookDao _bookDao;

    @Override
    public ReadingDao getReadingDao() {
        if (_readingDao != null) {
            return _readingDao;
        }
        // The second null check inside the lock means two racing threads still create only one
        // DAO.
        synchronized (this) {
            if (_readingDao == null) {
                _readingDao = new ReadingDao_Impl(this);
            }
            return _readingDao;
        }
    }

    @Override
    public BookDao getBookDao() {
        if (_bookDao != null) {
            return _bookDao;
        }
        synchronized (this) {
            if (_bookDao == null) {
                _bookDao = new BookDao_Impl(this);
            }
            return _bookDao;
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the Delegate is the schema version that the open helper checks against
        // the file.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `reading_books` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `title` TEXT, `story` TEXT, `sourceLangCode` TEXT NOT NULL, `targetLangCode` TEXT NOT NULL, `imgPath` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `reading_words` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `translatedText` TEXT NOT NULL, `sourceLanguageCode` TEXT NOT NULL, `startIndex` INTEGER NOT NULL)");
                // The master table row (id 42) stores the identity hash, which the open helper
                // compares with the hashes passed below to detect a schema change.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1f0c6c2d0e4a7f9a3b8e1d6c4f2a90')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two data tables are dropped here.
                db.execSQL("DROP TABLE IF EXISTS `reading_books`");
                db.execSQL("DROP TABLE IF EXISTS `reading_words`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is stored before the tracker is initialized, because the
                // tracker works on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // This reports the schema as valid without inspecting the tables.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5b1f0c6c2d0e4a7f9a3b8e1d6c4f2a90", "5b1f0c6c2d0e4a7f9a3b8e1d6c4f2a90");
        // This open helper is the callback, and the database name comes from the configuration.
        // The factory in the configuration builds the actual helper.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, and only the two data tables are observed for
        // changes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "reading_books", "reading_words");
    }

    @Override
    public void clearAllTables() {
        // Calling this on the main thread throws.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so either both tables are emptied or neither
            // is.
            beginTransaction();
            db.execSQL("DELETE FROM `reading_books`");
            db.execSQL("DELETE FROM `reading_words`");
            setTransactionSuccessful();
        } finally {
            // Because endTransaction is in finally, a failed delete ends the transaction without
            // marking it successful, so it rolls back.
            endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // Neither DAO needs a type converter.
        converters.put(ReadingDao.class, Collections.emptyList());
        converters.put(BookDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto-migration specs and no auto-migrations.
        return new HashSet<>();
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }
}
