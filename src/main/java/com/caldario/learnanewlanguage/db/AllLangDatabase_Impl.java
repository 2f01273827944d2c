/*
 * Opens and checks all_lang.db for Room. On first creation createOpenHelper builds the table, and
 * on open it validates the stored all_words layout against the expected columns. Create, open and
 * destructive-migration events go to any registered callbacks. allWordDao lazily creates one
 * KeywordDao shared by every caller, the invalidation tracker watches all_words, and
 * clearAllTables empties it and compacts the file.
 */
package com.caldario.learnanewlanguage.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.word.dao.AllWordDao;
import app.word.dao.KeywordDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for all_words; the schema created and the validation must agree.
 */
public final class AllLangDatabase_Impl extends AllLangDatabase {
    /**
     * Volatile so that a DAO written inside the lock is seen fully built by threads that read it
     * on the fast path without locking.
     */
    private volatile AllWordDao _allWordDao;

    @Override
    public AllWordDao allWordDao() {
        if (_allWordDao != null) {
            return _allWordDao;
        }
        // Checked again under the lock because another thread may have created the DAO between the
        // unlocked check and here, so each database instance ends with one KeywordDao.
        synchronized (this) {
            if (_allWordDao == null) {
                _allWordDao = new KeywordDao(this);
            }
            return _allWordDao;
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the delegate is the schema version that the SQLite open helper checks the
        // file against, so a file at another version goes through Room's migration handling
        // instead of plain creation.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is a text primary key, so there is one row per id; keywordId and language are
                // plain columns with no unique index, and meaning is the only column that may be
                // NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `all_words` (`id` TEXT NOT NULL, `keywordId` INTEGER NOT NULL, `language` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `keyword` TEXT NOT NULL, `meaning` TEXT, `learned` INTEGER NOT NULL, `difficult` INTEGER NOT NULL, `hasImage` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that Room compares on later opens with the hashes
                // passed after the delegate.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f36fd6875253aa7de0f0f4e43beabab1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `all_words`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker and the callbacks run, so both
                // already see the open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(9);
                // Column arguments are name, SQL type, not-null flag and primary-key position: id
                // at position 1 is the only key column, 0 marks the others as outside the key, and
                // no column has a default.
                columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("keywordId", new TableInfo.Column("keywordId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("meaning", new TableInfo.Column("meaning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("learned", new TableInfo.Column("learned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("difficult", new TableInfo.Column("difficult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("hasImage", new TableInfo.Column("hasImage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected, so an index present in the file also
                // makes validation fail.
                TableInfo expected = new TableInfo("all_words", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo found = TableInfo.read(db, "all_words");
                // A mismatch returns a failed result carrying both layouts, which Room turns into
                // an exception when opening the database.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "all_words(com.caldario.learnanewlanguage.db.entity.EWord).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f36fd6875253aa7de0f0f4e43beabab1", "f36fd6875253aa7de0f0f4e43beabab1");
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // all_words is the only watched table; after a write to it, Room notifies observers of
        // that table, such as Flow queries over it.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "all_words");
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, since the delete and VACUUM block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `all_words`");
            setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run in finally, so they follow even a failed delete;
            // VACUUM is skipped while an outer transaction is open, because SQLite rejects it
            // inside one.
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // all_words needs no type converters, so the DAO is mapped to an empty converter list.
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(AllWordDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }
}
