/*
 * Reads all of learned_table as LearnedStatus objects through Room, and holds an insertion adapter
 * for the same table. getAllLearned runs its query through CoroutinesRoom with a cancellation
 * signal and resumes the caller's continuation with the list. The adapter's INSERT OR REPLACE
 * binds an integer id and two flags stored as 1 or 0.
 */
package app.word.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.vocab2.LearnedStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LearnedDao implements LearnedQuery {
    private final RoomDatabase __db;

    /**
     * Prepared against __db in the constructor; bind positions 1 to 3 follow the column list id,
     * difficult, learned.
     */
    private final EntityInsertionAdapter<LearnedStatus> __insertionAdapterOfLearnedStatus;

    public LearnedDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLearnedStatus = new EntityInsertionAdapter<LearnedStatus>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE means that a row conflicting with an existing key replaces the stored
                // row, so a repeated id ends up with the latest flags.
                return "INSERT OR REPLACE INTO `learned_table` (`id`,`difficult`,`learned`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LearnedStatus entity) {
                statement.bindLong(1, (long) entity.getId());
                final int _tmp;
                // Booleans become 1 or 0, the same values that getAllLearned turns back into
                // booleans with != 0.
                _tmp = entity.isDifficult() ? 1 : 0;
                statement.bindLong(2, (long) _tmp);
                final int _tmp_1;
                _tmp_1 = entity.isLearned() ? 1 : 0;
                statement.bindLong(3, (long) _tmp_1);
            }
        };
    }

    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public Object getAllLearned(Continuation<? super List<LearnedStatus>> $completion) {
        // SELECT * returns columns in table order, so the mapping below finds each column by name
        // instead of assuming positions.
        final String _sql = "SELECT * FROM learned_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LearnedStatus>>() {
            @Override
            public List<LearnedStatus> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getColumnIndexOrThrow throws if the table lacks the named column, so a
                    // schema change surfaces as an error instead of a wrong read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDifficult = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult");
                    final int _cursorIndexOfLearned = CursorUtil.getColumnIndexOrThrow(_cursor, "learned");
                    // An empty table gives an empty list, never null.
                    final ArrayList<LearnedStatus> _result = new ArrayList<LearnedStatus>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LearnedStatus _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpDifficult;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDifficult);
                        _tmpDifficult = _tmp != 0;
                        final boolean _tmpLearned;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfLearned);
                        _tmpLearned = _tmp_1 != 0;
                        _item = new LearnedStatus(_tmpId,_tmpDifficult,_tmpLearned);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled statement happen on every path,
                    // including when mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
