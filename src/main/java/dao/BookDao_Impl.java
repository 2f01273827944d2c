/*
 * Saves downloaded books to the reading_books table through Room and reads them back for one
 * language pair. insert writes a row in its own transaction. find and getBooks each build a bound
 * query and hand it to query, which maps every cursor row to a RoomBook and always closes the
 * cursor and releases the statement. Title, story and image path may be null and are stored as
 * NULL; the two language codes are bound as plain strings.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.room.RoomBook;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access to reading_books.
 */
public final class BookDao_Impl implements BookDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<RoomBook> __insertionAdapterOfRoomBook;

    public BookDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRoomBook = new EntityInsertionAdapter<RoomBook>(__db) {
            @Override
            protected String createQuery() {
                // nullif turns an id of 0 into NULL so SQLite picks a fresh rowid. For example, a
                // new RoomBook with id 0 gets the next id, say 5, while saving it again with id 5
                // replaces row 5 instead of adding a copy.
                return "INSERT OR REPLACE INTO `reading_books` (`id`,`bookId`,`title`,`story`,`sourceLangCode`,`targetLangCode`,`imgPath`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, RoomBook entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getBookId());
                bindText(statement, 3, entity.getTitle());
                bindText(statement, 4, entity.getStory());
                // The language codes go through bindString, which does not accept null, unlike the
                // optional texts bound through bindText.
                statement.bindString(5, entity.getSourceLangCode());
                statement.bindString(6, entity.getTargetLangCode());
                bindText(statement, 7, entity.getImgPath());
            }
        };
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public long insert(RoomBook book) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the rowid of the inserted or replaced row, which is the book's id.
            long _result = __insertionAdapterOfRoomBook.insertAndReturnId(book);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public RoomBook find(int bookId, String sourceLangCode, String targetLangCode) {
        // LIMIT 1 keeps at most one row when the same bookId was saved under more than one id for
        // the pair.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reading_books WHERE bookId = ? AND sourceLangCode = ? AND targetLangCode = ? LIMIT 1", 3);
        _statement.bindLong(1, bookId);
        _statement.bindString(2, sourceLangCode);
        _statement.bindString(3, targetLangCode);
        List<RoomBook> _list = query(_statement);
        // No match gives null rather than an empty book.
        return _list.isEmpty() ? null : _list.get(0);
    }

    @Override
    public List<RoomBook> getBooks(String sourceLangCode, String targetLangCode) {
        // Rows come in ascending id; since new rows take the next free id, this is normally the
        // order in which books were first saved.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reading_books WHERE sourceLangCode = ? AND targetLangCode = ? ORDER BY id", 2);
        _statement.bindString(1, sourceLangCode);
        _statement.bindString(2, targetLangCode);
        return query(_statement);
    }

    /**
     * Column positions are looked up by name once before the loop. The finally block closes the
     * cursor and releases the pooled statement even when mapping throws.
     */
    private List<RoomBook> query(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _bookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _story = CursorUtil.getColumnIndexOrThrow(_cursor, "story");
            final int _source = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLangCode");
            final int _target = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLangCode");
            final int _img = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
            final List<RoomBook> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new RoomBook(_cursor.getInt(_id), _cursor.getInt(_bookId),
                        _cursor.isNull(_title) ? null : _cursor.getString(_title),
                        _cursor.isNull(_story) ? null : _cursor.getString(_story),
                        _cursor.getString(_source), _cursor.getString(_target),
                        _cursor.isNull(_img) ? null : _cursor.getString(_img)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
