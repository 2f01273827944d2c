/*
 * Loads the saved translations of one list from translated_table by running a single Room query on
 * the caller's thread and turning each cursor row into a TranslatedWordData. Every column may be
 * NULL and is carried through as a null field, so callers must expect missing text, languages or
 * thumbnail. The cursor is closed and the statement released in a finally block whatever happens
 * while reading.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import lib.module.core.database.model.TranslatedWordData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to translated_table.
 */
public final class LocalDaoImpl implements LocalDao {
    private final RoomDatabase __db;

    public LocalDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<TranslatedWordData> loadItems(final int categoryId) {
        // The list is chosen by translate_type, and id DESC puts the most recently inserted rows
        // first. For example, categoryId 2 returns the rows with translate_type 2, with id 9
        // before id 4.
        final String _sql = "SELECT * FROM translated_table WHERE translate_type = ? ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, (long) categoryId);
        // Throws when called from inside a coroutine-based Room transaction, where this blocking
        // query could deadlock.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTextSource = CursorUtil.getColumnIndexOrThrow(_cursor, "text_source");
            final int _cursorIndexOfTextTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "text_target");
            final int _cursorIndexOfLangSource = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_source");
            final int _cursorIndexOfLangTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_target");
            final int _cursorIndexOfTranslateType = CursorUtil.getColumnIndexOrThrow(_cursor, "translate_type");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
            final List<TranslatedWordData> _result = new ArrayList<TranslatedWordData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new TranslatedWordData(
                        _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId),
                        _cursor.isNull(_cursorIndexOfTextSource) ? null : _cursor.getString(_cursorIndexOfTextSource),
                        _cursor.isNull(_cursorIndexOfTextTarget) ? null : _cursor.getString(_cursorIndexOfTextTarget),
                        _cursor.isNull(_cursorIndexOfLangSource) ? null : _cursor.getString(_cursorIndexOfLangSource),
                        _cursor.isNull(_cursorIndexOfLangTarget) ? null : _cursor.getString(_cursorIndexOfLangTarget),
                        _cursor.isNull(_cursorIndexOfTranslateType) ? null : _cursor.getInt(_cursorIndexOfTranslateType),
                        _cursor.isNull(_cursorIndexOfFavorite) ? null : _cursor.getInt(_cursorIndexOfFavorite) != 0,
                        _cursor.isNull(_cursorIndexOfThumb) ? null : _cursor.getBlob(_cursorIndexOfThumb)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty, because the mapping above needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
