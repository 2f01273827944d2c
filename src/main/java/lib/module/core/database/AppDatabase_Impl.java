package lib.module.core.database;

import androidx.room.InvalidationTracker;

import b1.g_2;
import b1.r_2;
import b1.t_2;

import d1.e_2;

import f1.h_2;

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

/**
 * Room database implementation for translated_table and chat_table; the schema created, the
 * validation and the DAO wiring below must all agree.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so a thread that skips the lock sees a fully constructed DAO and not a partly
     * published one.
     */
    private volatile LocalDao chatDao;

    @Override
    public LocalDao getWordDao() {
        // Lazily created once, guarded by double-checked locking.
        if (this.chatDao != null) {
            return this.chatDao;
        } else {
            synchronized(this) {
                // Rechecked under the lock, so two racing callers create only one LocalDaoImpl.
                if (this.chatDao == null) {
                    this.chatDao = new LocalDaoImpl(this);
                }

                LocalDao dao = this.chatDao;
                return dao;
            }
        }
    }



    @Override
    protected InvalidationTracker g() {
        // Empty maps: no shadow tables or views are mapped onto the tracked tables.
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Only the tables listed here can notify change observers, so any new table has to be
        // added.
        return new InvalidationTracker(this, shadowTables, viewTables, "translated_table", "chat_table");
    }

    @Override
    protected h_2 h(g_2 configuration) {
        // The 3 is the schema version handed to the delegate.
        t_2 openHelper = new t_2(configuration, new t_2.b_2(3) {
            @Override
            public void a(f1.g_2 db) {
                db.F("CREATE TABLE IF NOT EXISTS `translated_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text_source` TEXT, `text_target` TEXT, `lang_source` TEXT, `lang_target` TEXT, `translate_type` INTEGER, `favorite` INTEGER, `thumb` BLOB)");
                db.F("CREATE TABLE IF NOT EXISTS `chat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `package_id` TEXT, `app_name` TEXT, `body` TEXT, `title` TEXT, `time` TEXT, `is_read` INTEGER, `is_sender` INTEGER NOT NULL, `total_count` INTEGER NOT NULL)");
                db.F("CREATE INDEX IF NOT EXISTS `index_chat_table_package_id` ON `chat_table` (`package_id`)");
                db.F("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal one of the two hashes passed to the open helper below, or
                // Room refuses to open the database.
                db.F("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f8701c8349bfaf32dff7befc78c22e97')");
            }

            @Override
            public void b(f1.g_2 db) {
                // Both tables are dropped before the callbacks are notified, so the callbacks see
                // the emptied schema.
                db.F("DROP TABLE IF EXISTS `translated_table`");
                db.F("DROP TABLE IF EXISTS `chat_table`");
                // A null list means no callbacks were registered, so nothing is notified.
                List callbacks = AppDatabase_Impl.this.h;
                if (callbacks != null) {
                    Iterator<r_2.b_2> iterator = callbacks.iterator();

                    while(iterator.hasNext()) {
                        r_2.b_2 callback = iterator.next();
                        callback.b(db);
                    }
                }

            }

            @Override
            public void c(f1.g_2 db) {
                List callbacks = AppDatabase_Impl.this.h;
                if (callbacks != null) {
                    Iterator<r_2.b_2> iterator = callbacks.iterator();

                    while(iterator.hasNext()) {
                        r_2.b_2 callback = iterator.next();
                        callback.a(db);
                    }
                }

            }

            @Override
            public void d(f1.g_2 db) {
                // The handle is stored before w and the callbacks run, so all of them see this
                // open database.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.w(db);
                List callbacks = AppDatabase_Impl.this.h;
                if (callbacks != null) {
                    Iterator<r_2.b_2> iterator = callbacks.iterator();

                    while(iterator.hasNext()) {
                        r_2.b_2 callback = iterator.next();
                        callback.c(db);
                    }
                }

            }

            @Override
            public void e(f1.g_2 db) {
            }

            @Override
            public void f(f1.g_2 db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public t_2.c_2 g(f1.g_2 db) {
                // A capacity of 8 matches the eight columns created for translated_table.
                HashMap<String, e_2.a_2> translatedColumns = new HashMap(8);
                translatedColumns.put("id", new e_2.a_2("id", "INTEGER", false, 1, null, 1));
                translatedColumns.put("text_source", new e_2.a_2("text_source", "TEXT", false, 0, null, 1));
                translatedColumns.put("text_target", new e_2.a_2("text_target", "TEXT", false, 0, null, 1));
                translatedColumns.put("lang_source", new e_2.a_2("lang_source", "TEXT", false, 0, null, 1));
                translatedColumns.put("lang_target", new e_2.a_2("lang_target", "TEXT", false, 0, null, 1));
                translatedColumns.put("translate_type", new e_2.a_2("translate_type", "INTEGER", false, 0, null, 1));
                translatedColumns.put("favorite", new e_2.a_2("favorite", "INTEGER", false, 0, null, 1));
                translatedColumns.put("thumb", new e_2.a_2("thumb", "BLOB", false, 0, null, 1));
                HashSet translatedForeignKeys = new HashSet(0);
                HashSet translatedIndices = new HashSet(0);
                e_2 translatedExpected = new e_2("translated_table", translatedColumns, translatedForeignKeys, translatedIndices);
                e_2 translatedFound = e_2.a(db, "translated_table");
                // Validation stops at the first mismatch, so chat_table is checked only once
                // translated_table matches; the message prints both the expected and the found
                // schema.
                if (!translatedExpected.equals(translatedFound)) {
                    return new t_2.c_2(false
                            , "translated_table(lib.module.core.database.model.TranslatedWordData).\n Expected:\n" + translatedExpected + "\n Found:\n" + translatedFound);
                } else {
                    HashMap<String, e_2.a_2> chatColumns = new HashMap(9);
                    chatColumns.put("id", new e_2.a_2("id", "INTEGER", false, 1, null, 1));
                    chatColumns.put("package_id", new e_2.a_2("package_id", "TEXT", false, 0, null, 1));
                    chatColumns.put("app_name", new e_2.a_2("app_name", "TEXT", false, 0, null, 1));
                    chatColumns.put("body", new e_2.a_2("body", "TEXT", false, 0, null, 1));
                    chatColumns.put("title", new e_2.a_2("title", "TEXT", false, 0, null, 1));
                    chatColumns.put("time", new e_2.a_2("time", "TEXT", false, 0, null, 1));
                    chatColumns.put("is_read", new e_2.a_2("is_read", "INTEGER", false, 0, null, 1));
                    // The NOT NULL flags must mirror the CREATE statement; only is_sender and
                    // total_count are true.
                    chatColumns.put("is_sender", new e_2.a_2("is_sender", "INTEGER", true, 0, null, 1));
                    chatColumns.put("total_count", new e_2.a_2("total_count", "INTEGER", true, 0, null, 1));
                    HashSet chatForeignKeys = new HashSet(0);
                    HashSet chatIndices = new HashSet(1);
                    // Must match the created index exactly: same name, non-unique, package_id
                    // ascending. Any drift fails validation.
                    chatIndices.add(new e_2.e_3("index_chat_table_package_id", false, Arrays.asList("package_id"), Arrays.asList("ASC")));
                    e_2 chatExpected = new e_2("chat_table", chatColumns, chatForeignKeys, chatIndices);
                    e_2 chatFound = e_2.a(db, "chat_table");
                    if (!chatExpected.equals(chatFound)) {
                        return new t_2.c_2(false, "chat_table(lib.module.core.database.model.ChatMessages).\n Expected:\n" + chatExpected + "\n Found:\n" + chatFound);
                    } else {
                        // Both tables matched, so no error message is given.
                        return new t_2.c_2(true, null);
                    }
                }
            }
        }, "f8701c8349bfaf32dff7befc78c22e97", "9e212c7bb758d4b61217999e4aca37d6");
        h_2.b_2 config = h_2.b_2.a(configuration.a).c(configuration.b).b(openHelper).a();
        return configuration.c.a(config);
    }

    @Override
    public List j(Map autoMigrationSpecs) {
        // No auto-migrations: the returned list is always empty.
        return new ArrayList();
    }

    @Override
    public Set p() {
        return new HashSet();
    }

    @Override
    protected Map q() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap();
        // Each DAO class maps to the converters its implementation requires; ChatDao is registered
        // here as well.
        converters.put(LocalDao.class, LocalDaoImpl.getRequiredConverters());
        converters.put(ChatDao.class, ChatDaoImpl.getRequiredConverters());
        return converters;
    }

}
