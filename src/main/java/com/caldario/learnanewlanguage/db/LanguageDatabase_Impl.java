/*
 * Opens and checks language.db for Room. On first creation it builds the words and learned_table
 * tables, and on open it validates both against the expected columns, words first. wordDao and
 * learningDao each lazily create one DAO, WordDao or LearnedDao, and keep it for the database's
 * lifetime. Open, create and destructive-migration events go to any registered callbacks, the
 * invalidation tracker watches both tables, and clearAllTables empties both in one transaction.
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

import app.word.dao.LearnedDao;
import app.word.dao.LearnedQuery;
import app.word.dao.WordDao;
import app.word.dao.WordQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for the legacy words and learned_table; the schema created and the
 * validation must agree.
 */
public final class LanguageDatabase_Impl extends LanguageDatabase {
    /**
     * Both DAO fields are volatile, so a DAO built under the lock is seen complete by threads that
     * read it without locking.
     */
    private volatile WordQuery _wordDao;

    private volatile LearnedQuery _learnedDao;

    @Override
    public WordQuery wordDao() {
        if (_wordDao != null) {
            return _wordDao;
        }
        // Rechecked under the lock, so two racing threads still end with one WordDao.
        synchronized (this) {
            if (_wordDao == null) {
                _wordDao = new WordDao(this);
            }
            return _wordDao;
        }
    }

    @Override
    public LearnedQuery learningDao() {
        if (_learnedDao != null) {
            return _learnedDao;
        }
        // The same monitor guards both DAOs, so creating one briefly blocks creating the other.
        synchronized (this) {
            if (_learnedDao == null) {
                _learnedDao = new LearnedDao(this);
            }
            return _learnedDao;
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 2 is the schema version that the SQLite helper checks the file against; a file
        // at version 1 goes through Room's migration handling rather than table creation.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // words is keyed by an integer id; wordType and meaning are its only nullable
                // columns, so a row may lack a type.
                db.execSQL("CREATE TABLE IF NOT EXISTS `words` (`id` INTEGER NOT NULL, `wordType` INTEGER, `categoryId` INTEGER NOT NULL, `word` TEXT NOT NULL, `meaning` TEXT, PRIMARY KEY(`id`))");
                // learned_table has one row per id, with difficult and learned stored as INTEGER
                // under Room's 0 or 1 boolean mapping; no foreign key ties it to words.
                db.execSQL("CREATE TABLE IF NOT EXISTS `learned_table` (`id` INTEGER NOT NULL, `difficult` INTEGER NOT NULL, `learned` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that Room compares on later opens with the hashes
                // passed after the delegate.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f76492afd3894f5542ebe1b179cce807')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `words`");
                db.execSQL("DROP TABLE IF EXISTS `learned_table`");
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
                HashMap<String, TableInfo.Column> words = new HashMap<>(5);
                // Arguments are name, SQL type, not-null flag and primary-key position; id at
                // position 1 is each table's only key column.
                words.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                words.put("wordType", new TableInfo.Column("wordType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                words.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                words.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                words.put("meaning", new TableInfo.Column("meaning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo wordsExpected = new TableInfo("words", words, new HashSet<>(0), new HashSet<>(0));
                TableInfo wordsFound = TableInfo.read(db, "words");
                // A mismatch in words returns at once, so learned_table is read and checked only
                // when words matches.
                if (!wordsExpected.equals(wordsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "words(app.vocab2.Keyword).\n Expected:\n" + wordsExpected + "\n Found:\n" + wordsFound);
                }
                HashMap<String, TableInfo.Column> learned = new HashMap<>(3);
                learned.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                learned.put("difficult", new TableInfo.Column("difficult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                learned.put("learned", new TableInfo.Column("learned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo learnedExpected = new TableInfo("learned_table", learned, new HashSet<>(0), new HashSet<>(0));
                TableInfo learnedFound = TableInfo.read(db, "learned_table");
                if (!learnedExpected.equals(learnedFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "learned_table(app.vocab2.LearnedStatus).\n Expected:\n" + learnedExpected + "\n Found:\n" + learnedFound);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f76492afd3894f5542ebe1b179cce807", "f76492afd3894f5542ebe1b179cce807");
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both tables are watched, so a write to either notifies Room observers of that table.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "words", "learned_table");
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread, since the deletes and VACUUM block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure in the second leaves words
            // undeleted as well.
            beginTransaction();
            db.execSQL("DELETE FROM `words`");
            db.execSQL("DELETE FROM `learned_table`");
            setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run in finally, even after a failed delete; VACUUM is
            // skipped while an outer transaction is open, since SQLite rejects it inside one.
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // Neither DAO needs type converters, so both are mapped to empty lists.
        converters.put(WordQuery.class, Collections.emptyList());
        converters.put(LearnedQuery.class, Collections.emptyList());
        return converters;
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto-migrations are declared for version 2, so both
        // collections are empty.
        return new HashSet<>();
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }
}
