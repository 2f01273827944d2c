/*
 * Looks up one row of the words table by integer id and maps it to a Keyword. The stored wordType
 * integer is converted to a WordType through a WordTypeConverter. getWordById binds the id and
 * runs the read through CoroutinesRoom with a cancellation signal. It resumes the caller's
 * continuation with the Keyword, or with null when no row has that id.
 */
package app.word.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import app.vocab2.Keyword;
import app.vocab2.WordType;

import converter.WordTypeConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class WordDao implements WordQuery {
    /**
     * One converter instance per DAO, used for every wordType this DAO reads.
     */
    private final WordTypeConverter __wordTypeConverter = new WordTypeConverter();

    private final RoomDatabase __db;


    public WordDao(RoomDatabase __db) {
        this.__db = __db;
    }

    public static List emptyList() {
        return Collections.emptyList();
    }


    @Override
    public Object getWordById(final int id, Continuation<? super Keyword> $completion) {
        // SELECT * leaves the column order to the table definition, which is why the columns are
        // looked up by name below.
        final String _sql = "SELECT * FROM words WHERE words.id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long) id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Keyword>() {
            @Override
            public Keyword call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each lookup throws if the words table lacks that column, so a schema change
                    // fails loudly instead of misreading a field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfWordType = CursorUtil.getColumnIndexOrThrow(_cursor, "wordType");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
                    final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
                    final Keyword _result;
                    // Only the first row is read. An id with no row leaves the cursor empty, and
                    // the result is null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final WordType _tmpWordType;
                        // wordType is read as a nullable Integer, so SQL NULL reaches the
                        // converter as null instead of going through getInt.
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfWordType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfWordType);
                        }
                        _tmpWordType = __wordTypeConverter.toWordType(_tmp);
                        final int _tmpCategoryId;
                        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        final String _tmpWord;
                        if (_cursor.isNull(_cursorIndexOfWord)) {
                            _tmpWord = null;
                        } else {
                            _tmpWord = _cursor.getString(_cursorIndexOfWord);
                        }
                        final String _tmpMeaning;
                        if (_cursor.isNull(_cursorIndexOfMeaning)) {
                            _tmpMeaning = null;
                        } else {
                            _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
                        }
                        // Argument order is id, wordType, categoryId, word, meaning.
                        _result = new Keyword(_tmpId,_tmpWordType,_tmpCategoryId,_tmpWord,_tmpMeaning);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor and the pooled statement are freed on every path, including when
                    // mapping or conversion throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
