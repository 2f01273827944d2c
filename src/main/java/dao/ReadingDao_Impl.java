/*
 * Keeps the words added while reading in the reading_words table through Room. getWords returns a
 * Flow that re-runs the select whenever the table changes. find, insert, delete and
 * updateTimestamp are blocking calls, and each write runs in its own transaction. Delete and
 * update share run, which binds the values in order and reuses one prepared statement per query.
 * Both queries go through read, which maps rows to WordEntity.
 */
package dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.language2.WordEntity;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access to reading_words.
 */
public final class ReadingDao_Impl implements ReadingDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<WordEntity> __insertionAdapterOfWordEntity;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfUpdateTimestamp;

    public ReadingDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWordEntity = new EntityInsertionAdapter<WordEntity>(__db) {
            @Override
            protected String createQuery() {
                // An id of 0 becomes NULL so SQLite assigns a new id; a non-zero id replaces that
                // row.
                return "INSERT OR REPLACE INTO `reading_words` (`id`,`text`,`translatedText`,`sourceLanguageCode`,`startIndex`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, WordEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getText());
                statement.bindString(3, entity.getTranslatedText());
                statement.bindString(4, entity.getSourceLanguageCode());
                statement.bindLong(5, entity.getStartIndex());
            }
        };
        // Prepared once and shared; acquire and release in run hand out the compiled statement for
        // reuse.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM reading_words WHERE id = ?";
            }
        };
        this.__preparedStmtOfUpdateTimestamp = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE reading_words SET startIndex = ? WHERE id = ?";
            }
        };
    }

    @Override
    public Flow<List<WordEntity>> getWords() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reading_words", 0);
        // The statement is not released after each read because the flow runs it again on every
        // change to reading_words.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"reading_words"}, () -> read(_statement, false));
    }

    @Override
    public WordEntity find(String text, String langCode) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reading_words WHERE text = ? AND sourceLanguageCode = ? LIMIT 1", 2);
        _statement.bindString(1, text);
        _statement.bindString(2, langCode);
        __db.assertNotSuspendingTransaction();
        // This is a one-shot query, so read releases the statement once the row is mapped.
        List<WordEntity> _list = read(_statement, true);
        return _list.isEmpty() ? null : _list.get(0);
    }

    @Override
    public long insert(WordEntity word) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfWordEntity.insertAndReturnId(word);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(int id) {
        run(__preparedStmtOfDelete, null, id);
    }

    @Override
    public void updateTimestamp(int id, long time) {
        // Writes time into the row's startIndex column. For example, updateTimestamp(7, 1000)
        // binds 1000 at index 1 and 7 at index 2.
        run(__preparedStmtOfUpdateTimestamp, time, id);
    }

    private void run(SharedSQLiteStatement shared, Long first, int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = shared.acquire();
        // delete passes null for first, so its id lands at index 1; when a value is given, the id
        // moves to index 2.
        int index = 1;
        if (first != null) {
            _stmt.bindLong(index++, first);
        }
        _stmt.bindLong(index, id);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Returns the statement to the shared holder even if the update throws.
            shared.release(_stmt);
        }
    }

    private List<WordEntity> read(RoomSQLiteQuery _statement, boolean release) {
        // Runs the query and finds the column positions by name. The cursor is always closed, but
        // the statement is released only when release is true.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _text = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _translated = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedText");
            final int _lang = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanguageCode");
            final int _start = CursorUtil.getColumnIndexOrThrow(_cursor, "startIndex");
            final List<WordEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Text, translation and language are read without null checks, so every row must
                // hold non-null values in those columns.
                _result.add(new WordEntity(_cursor.getInt(_id), _cursor.getString(_text),
                        _cursor.getString(_translated), _cursor.getString(_lang), _cursor.getLong(_start)));
            }
            return _result;
        } finally {
            _cursor.close();
            if (release) {
                _statement.release();
            }
        }
    }
}
