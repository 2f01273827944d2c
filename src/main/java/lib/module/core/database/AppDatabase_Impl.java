/*
 * Room database implementation for two tables, translated_table and chat_table, at schema version
 * 3. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates exactly
 * these tables. The SQL in createAllTables must agree column by column with the TableInfo
 * expectations in onValidateSchema, or opening fails. onOpen records the database and starts the
 * invalidation tracker, which watches the two tables named in createInvalidationTracker.
 * getWordDao hands out one shared LocalDaoImpl, and clearAllTables empties both tables in one
 * transaction before compacting the file.
 */
package lib.module.core.database;

import androidx.room.InvalidationTracker;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.ChatDao;
import dao.ChatDaoImpl;
import dao.LocalDao;
import dao.LocalDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written only under the lock in getWordDao; volatile makes that method's unlocked first read
     * see a fully published instance rather than a stale null.
     */
    private volatile LocalDao chatDao;

    @Override
    public LocalDao getWordDao() {
        // Lazily created once, guarded by double-checked locking.
        if (this.chatDao != null) {
            return this.chatDao;
        } else {
            synchronized(this) {
                // Checked again under the lock because another thread may have built the DAO
                // between the unlocked check and entering this block; without this check two
                // instances could be created.
                if (this.chatDao == null) {
                    this.chatDao = new LocalDaoImpl(this);
                }

                LocalDao dao = this.chatDao;
                return dao;
            }
        }
    }



    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: there are no shadow tables or views, so the tracker observes only
        // the two table names passed after them.
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // These names must match the tables created in createAllTables; a table left out here
        // would not notify observers when it is written.
        return new InvalidationTracker(this, shadowTables, viewTables, "translated_table", "chat_table");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 3 is the schema version Room compares with the version stored in the file to
        // decide whether to create, migrate or rebuild.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Every column here is nullable, matching the false notNull flags for
                // translated_table in onValidateSchema; id is the only primary key column and uses
                // AUTOINCREMENT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `translated_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text_source` TEXT, `text_target` TEXT, `lang_source` TEXT, `lang_target` TEXT, `translate_type` INTEGER, `favorite` INTEGER, `thumb` BLOB)");
                // Only is_sender and total_count are NOT NULL, and they are the two columns
                // validated with notNull true; the index created next must equal the
                // TableInfo.Index expected during validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `package_id` TEXT, `app_name` TEXT, `body` TEXT, `title` TEXT, `time` TEXT, `is_read` INTEGER, `is_sender` INTEGER NOT NULL, `total_count` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_table_package_id` ON `chat_table` (`package_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at the fixed id, so running creation again
                // overwrites that row instead of duplicating it; the stored hash is the same
                // string passed to RoomOpenHelper as the identity hash, and the two are compared
                // on open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f8701c8349bfaf32dff7befc78c22e97')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Only the two data tables are dropped; room_master_table stays and is overwritten
                // when createAllTables runs again.
                db.execSQL("DROP TABLE IF EXISTS `translated_table`");
                db.execSQL("DROP TABLE IF EXISTS `chat_table`");
                // mCallbacks is null when no RoomDatabase.Callback was registered, which is why
                // this method, onCreate and onOpen each check it; every callback in the list is
                // told about the destructive migration.
                List callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    Iterator<RoomDatabase.Callback> iterator = callbacks.iterator();

                    while(iterator.hasNext()) {
                        RoomDatabase.Callback callback = iterator.next();
                        callback.onDestructiveMigration(db);
                    }
                }

            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                List callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    Iterator<RoomDatabase.Callback> iterator = callbacks.iterator();

                    while(iterator.hasNext()) {
                        RoomDatabase.Callback callback = iterator.next();
                        callback.onCreate(db);
                    }
                }

            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The database is stored and the invalidation tracker is initialised before any
                // user callback runs, so a callback's onOpen already sees both in place.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    Iterator<RoomDatabase.Callback> iterator = callbacks.iterator();

                    while(iterator.hasNext()) {
                        RoomDatabase.Callback callback = iterator.next();
                        callback.onOpen(db);
                    }
                }

            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Removes any FTS sync triggers Room installed, before the migration steps run.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Each TableInfo.Column takes the name, type affinity, notNull flag, primary key
                // position, default value and creation source; id gets position 1 as the only key
                // column, and every other column gets 0.
                HashMap<String, TableInfo.Column> translatedColumns = new HashMap(8);
                translatedColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                translatedColumns.put("text_source", new TableInfo.Column("text_source", "TEXT", false, 0, null, 1));
                translatedColumns.put("text_target", new TableInfo.Column("text_target", "TEXT", false, 0, null, 1));
                translatedColumns.put("lang_source", new TableInfo.Column("lang_source", "TEXT", false, 0, null, 1));
                translatedColumns.put("lang_target", new TableInfo.Column("lang_target", "TEXT", false, 0, null, 1));
                translatedColumns.put("translate_type", new TableInfo.Column("translate_type", "INTEGER", false, 0, null, 1));
                translatedColumns.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, 1));
                translatedColumns.put("thumb", new TableInfo.Column("thumb", "BLOB", false, 0, null, 1));
                HashSet translatedForeignKeys = new HashSet(0);
                HashSet translatedIndices = new HashSet(0);
                TableInfo translatedExpected = new TableInfo("translated_table", translatedColumns, translatedForeignKeys, translatedIndices);
                // Reads the table's actual columns, foreign keys and indices from the open
                // database and compares them with the expected form; any difference, such as a
                // column added by hand, fails validation and puts both descriptions in the
                // message.
                TableInfo translatedFound = TableInfo.read(db, "translated_table");
                // A mismatch returns at once, so chat_table is checked only when translated_table
                // matches.
                if (!translatedExpected.equals(translatedFound)) {
                    return new RoomOpenHelper.ValidationResult(false
                            , "translated_table(lib.module.core.database.model.TranslatedWordData).\n Expected:\n" + translatedExpected + "\n Found:\n" + translatedFound);
                } else {
                    HashMap<String, TableInfo.Column> chatColumns = new HashMap(9);
                    chatColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                    chatColumns.put("package_id", new TableInfo.Column("package_id", "TEXT", false, 0, null, 1));
                    chatColumns.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, 1));
                    chatColumns.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
                    chatColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                    chatColumns.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
                    chatColumns.put("is_read", new TableInfo.Column("is_read", "INTEGER", false, 0, null, 1));
                    // notNull is true only for is_sender and total_count, mirroring their NOT NULL
                    // in createAllTables; changing one side without the other makes every open
                    // fail validation.
                    chatColumns.put("is_sender", new TableInfo.Column("is_sender", "INTEGER", true, 0, null, 1));
                    chatColumns.put("total_count", new TableInfo.Column("total_count", "INTEGER", true, 0, null, 1));
                    HashSet chatForeignKeys = new HashSet(0);
                    HashSet chatIndices = new HashSet(1);
                    // Non-unique index on package_id in ascending order, matching the index
                    // created in createAllTables.
                    chatIndices.add(new TableInfo.Index("index_chat_table_package_id", false, Arrays.asList("package_id"), Arrays.asList("ASC")));
                    TableInfo chatExpected = new TableInfo("chat_table", chatColumns, chatForeignKeys, chatIndices);
                    TableInfo chatFound = TableInfo.read(db, "chat_table");
                    if (!chatExpected.equals(chatFound)) {
                        return new RoomOpenHelper.ValidationResult(false, "chat_table(lib.module.core.database.model.ChatMessages).\n Expected:\n" + chatExpected + "\n Found:\n" + chatFound);
                    } else {
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }
            }
        }, "f8701c8349bfaf32dff7befc78c22e97", "9e212c7bb758d4b61217999e4aca37d6");
        // The RoomOpenHelper is set as the SQLite helper's callback, so create, upgrade and open
        // events reach the delegate above; the database name comes from the caller's
        // configuration.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        // The configured factory builds the actual helper, so the caller chooses the concrete
        // SQLite binding.
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries, because the work below blocks.
        assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so if the second fails, the first is undone as
            // well.
            beginTransaction();
            db.execSQL("DELETE FROM `translated_table`");
            db.execSQL("DELETE FROM `chat_table`");
            setTransactionSuccessful();
        } finally {
            // Placed in finally so the transaction always ends; if setTransactionSuccessful was
            // not reached, the deletes roll back.
            endTransaction();
            // A full write-ahead-log checkpoint moves pending pages into the main file; the cursor
            // is closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // No automatic migrations exist, so the specs map is ignored and an empty list is
        // returned.
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports; Room checks
        // these against the converters supplied when the database is built.
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap();
        converters.put(LocalDao.class, LocalDaoImpl.getRequiredConverters());
        converters.put(ChatDao.class, ChatDaoImpl.getRequiredConverters());
        return converters;
    }

}
