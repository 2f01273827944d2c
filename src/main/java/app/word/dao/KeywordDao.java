/*
 * Reads and writes the all_words table through Room. Rows that share a keywordId are joined across
 * languages, so a row in the target language is paired with its row in the native language.
 * One-shot reads and writes run through CoroutinesRoom.execute and finish by resuming the caller's
 * continuation. observeKeywords, getAllCategories and getWordCategory instead return Flows that
 * query again whenever all_words changes. All writes go through one insertion adapter and three
 * shared UPDATE statements built once in the constructor against the same RoomDatabase. They store
 * learned and difficult as 1 or 0, and the quiz filters and category sums read those flags back.
 */
package app.word.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.caldario.learnanewlanguage.db.entity.EKeywordLearnStatus;
import com.caldario.learnanewlanguage.db.entity.ELearnedKeyword;
import com.caldario.learnanewlanguage.db.entity.EWord;

import app.vocab2.WordCategory;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class KeywordDao implements AllWordDao {
    /**
     * Database that every query and statement of this DAO runs against; the adapter and the shared
     * statements below are bound to it once in the constructor.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR IGNORE used by insertAll; the one instance is reused for
     * every batch.
     */
    private final EntityInsertionAdapter<EWord> __insertionAdapterOfEWord;
    /**
     * Shared compiled statement behind updateLearned. Each call acquires it, binds both
     * placeholders and releases it in a finally block so the instance is free again for the next
     * call.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLearned;

    /**
     * Shared statement behind updateLearnStatus, which sets learned and difficult for one id in a
     * single UPDATE.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLearnedDifficult;

    /**
     * Shared statement behind markFinished, which changes only the difficult column and leaves
     * learned as stored.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateDifficult;

    public KeywordDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEWord = new EntityInsertionAdapter<EWord>(__db) {
            @Override
            protected String createQuery() {
                // OR IGNORE means a row that would break a constraint of all_words, such as a
                // duplicate key, is skipped without error. The stored row, with its learned and
                // difficult flags, then stays as it was. The column order here fixes bind
                // positions 1 to 9 used in bind().
                return "INSERT OR IGNORE INTO `all_words` (`id`,`keywordId`,`language`,`categoryId`,`keyword`,`meaning`,`learned`,`difficult`,`hasImage`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Bind positions follow the column list of createQuery. Nullable strings are bound as
            // SQL NULL instead of being passed to bindString.
            protected void bind(SupportSQLiteStatement statement, EWord entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                // keywordId and categoryId are ints widened to long, because the statement API
                // binds every integer through bindLong.
                statement.bindLong(2, (long) entity.getKeywordId());
                if (entity.getLanguage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLanguage());
                }
                statement.bindLong(4, (long) entity.getCategoryId());
                if (entity.getKeyword() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getKeyword());
                }
                if (entity.getMeaning() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMeaning());
                }
                final int _tmp;
                // Booleans are stored as 1 or 0, and the queries below test learned = 1 and
                // difficult = 0 and sum these columns, so they rely on this encoding. Example:
                // learned true, difficult false and hasImage true bind 1, 0, 1 at positions 7, 8
                // and 9.
                _tmp = entity.getLearned() ? 1 : 0;
                statement.bindLong(7, (long) _tmp);
                final int _tmp_1;
                _tmp_1 = entity.getDifficult() ? 1 : 0;
                statement.bindLong(8, (long) _tmp_1);
                final int _tmp_2;
                _tmp_2 = entity.getHasImage() ? 1 : 0;
                statement.bindLong(9, (long) _tmp_2);
            }
        };
        // The UPDATE text is compiled once and reused; only the bound values change per call.
        this.__preparedStmtOfUpdateLearned = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // An id that matches no row updates nothing and raises no error.
                final String _query = "UPDATE all_words SET learned = ? WHERE  id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLearnedDifficult = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is learned, difficult, id, which updateLearnStatus follows
                // when it binds positions 1, 2 and 3.
                final String _query = "UPDATE all_words SET learned = ?, difficult = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateDifficult = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only difficult changes here; a word's learned flag keeps its stored value.
                final String _query = "UPDATE all_words SET difficult = ? WHERE id = ?";
                return _query;
            }
        };
    }

    public static List emptyList() {
        return Collections.emptyList();
    }

    /**
     * Returns every learned word of one category in lang, each paired with its nativeLang
     * translation, in a fresh random order on every call.
     */
    @Override
    public Object getWordsByCategory(final String lang, final String nativeLang,
            final int categoryId, Continuation<? super List<ELearnedKeyword>> $completion) {
        // The self-join needs a row in nativeLang with the same keywordId, so a learned word
        // without such a row is left out. Several native rows for one keywordId give one result
        // row each. Example: a keyword learned in lang with two rows in nativeLang yields two
        // items. If lang equals nativeLang, each row pairs with itself.
        final String _sql = "SELECT t.id,t.keywordId,t.keyword,t.meaning, n.keyword as nKeyword, n.meaning as nMeaning, t.hasImage  FROM all_words t JOIN all_words n ON t.keywordId = n.keywordId WHERE t.categoryId = ? AND t.learned = 1 AND t.language = ? AND n.language = ? ORDER BY RANDOM()";
        // The count passed to acquire must match the three placeholders. The pooled statement is
        // handed back by release in the finally block of the callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long) categoryId);
        _argIndex = 2;
        // A null lang is bound as SQL NULL, and t.language = NULL is never true, so the result is
        // then an empty list rather than an error; the same holds for nativeLang.
        if (lang == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lang);
        }
        _argIndex = 3;
        if (nativeLang == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nativeLang);
        }
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false runs this read outside a transaction. The callable's return value resumes
        // $completion, and the method returns whatever CoroutinesRoom.execute returns for the
        // suspend call.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ELearnedKeyword>>() {
            @Override
            public List<ELearnedKeyword> call() throws Exception {
                // Columns are read by fixed index 0 to 6, which holds only because the SELECT
                // lists them explicitly in that order. Reordering the SELECT requires changing
                // every index below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getCount sizes the list up front; an empty cursor gives an empty list, never
                    // null.
                    final ArrayList<ELearnedKeyword> _result = new ArrayList<ELearnedKeyword>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final int _tmpKeywordId;
                        _tmpKeywordId = _cursor.getInt(1);
                        final String _tmpKeyword;
                        if (_cursor.isNull(2)) {
                            _tmpKeyword = null;
                        } else {
                            _tmpKeyword = _cursor.getString(2);
                        }
                        final String _tmpMeaning;
                        if (_cursor.isNull(3)) {
                            _tmpMeaning = null;
                        } else {
                            _tmpMeaning = _cursor.getString(3);
                        }
                        final String _tmpNKeyword;
                        if (_cursor.isNull(4)) {
                            _tmpNKeyword = null;
                        } else {
                            _tmpNKeyword = _cursor.getString(4);
                        }
                        final String _tmpNMeaning;
                        if (_cursor.isNull(5)) {
                            _tmpNMeaning = null;
                        } else {
                            _tmpNMeaning = _cursor.getString(5);
                        }
                        final boolean _tmpHasImage;
                        final int _tmp;
                        _tmp = _cursor.getInt(6);
                        // Any nonzero hasImage counts as true, matching the 1/0 values written by
                        // the insertion adapter.
                        _tmpHasImage = _tmp != 0;
                        final ELearnedKeyword _item;
                        // Argument order is id, keywordId, keyword, meaning, nKeyword, nMeaning,
                        // hasImage. The first four and hasImage come from the target row t, and
                        // nKeyword and nMeaning come from the native row n.
                        _item = new ELearnedKeyword(_tmpId, _tmpKeywordId, _tmpKeyword, _tmpMeaning, _tmpNKeyword, _tmpNMeaning, _tmpHasImage);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the statement run even when mapping throws,
                    // so the pooled statement is returned on every path.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Uses the same join, shuffle and mapping as getWordsByCategory but across all categories, so
     * only the two language placeholders are bound.
     */
    @Override
    public Object getLearnedKeywords(final String lang, final String nativeLang,
            Continuation<? super List<ELearnedKeyword>> $completion) {
        // Without a categoryId filter, every learned word in lang that has a nativeLang row is
        // returned, shuffled on each call.
        final String _sql = "SELECT t.id,t.keywordId,t.keyword,t.meaning, n.keyword as nKeyword, n.meaning as nMeaning, t.hasImage  FROM all_words t JOIN all_words n ON t.keywordId = n.keywordId WHERE t.learned = 1 AND t.language = ? AND n.language = ? ORDER BY RANDOM()";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (lang == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lang);
        }
        _argIndex = 2;
        if (nativeLang == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nativeLang);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ELearnedKeyword>>() {
            @Override
            public List<ELearnedKeyword> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final ArrayList<ELearnedKeyword> _result = new ArrayList<ELearnedKeyword>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final int _tmpKeywordId;
                        _tmpKeywordId = _cursor.getInt(1);
                        final String _tmpKeyword;
                        if (_cursor.isNull(2)) {
                            _tmpKeyword = null;
                        } else {
                            _tmpKeyword = _cursor.getString(2);
                        }
                        final String _tmpMeaning;
                        if (_cursor.isNull(3)) {
                            _tmpMeaning = null;
                        } else {
                            _tmpMeaning = _cursor.getString(3);
                        }
                        final String _tmpNKeyword;
                        if (_cursor.isNull(4)) {
                            _tmpNKeyword = null;
                        } else {
                            _tmpNKeyword = _cursor.getString(4);
                        }
                        final String _tmpNMeaning;
                        if (_cursor.isNull(5)) {
                            _tmpNMeaning = null;
                        } else {
                            _tmpNMeaning = _cursor.getString(5);
                        }
                        final boolean _tmpHasImage;
                        final int _tmp;
                        _tmp = _cursor.getInt(6);
                        _tmpHasImage = _tmp != 0;
                        final ELearnedKeyword _item;
                        _item = new ELearnedKeyword(_tmpId, _tmpKeywordId, _tmpKeyword, _tmpMeaning, _tmpNKeyword, _tmpNMeaning, _tmpHasImage);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Draws one random word of the category that is either marked difficult or not yet learned,
     * together with its native translation. The continuation receives null when no word qualifies.
     */
    @Override
    public Object getHardKeyword(final String lang, final String nativeLang,
            final int categoryId,
            Continuation<? super ELearnedKeyword> $completion) {
        // Example: a row with learned 1 and difficult 0 is excluded, while any row with learned 0
        // or difficult 1 qualifies. LIMIT 1 takes the first row after random ordering, so repeated
        // calls can return different words.
        final String _sql = "SELECT t.id,t.keywordId,t.keyword,t.meaning, n.keyword as nKeyword, n.meaning as nMeaning, t.hasImage FROM all_words t JOIN all_words n ON t.keywordId = n.keywordId WHERE t.categoryId = ? AND (t.difficult = 1 OR t.learned = 0) AND t.language = ? AND n.language = ? ORDER BY RANDOM() LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long) categoryId);
        _argIndex = 2;
        if (lang == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lang);
        }
        _argIndex = 3;
        if (nativeLang == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nativeLang);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ELearnedKeyword>() {
            @Override
            public ELearnedKeyword call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final ELearnedKeyword _result;
                    // moveToFirst is false for an empty result, for instance when every word of
                    // the category is learned and not difficult, and the result is then null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final int _tmpKeywordId;
                        _tmpKeywordId = _cursor.getInt(1);
                        final String _tmpKeyword;
                        if (_cursor.isNull(2)) {
                            _tmpKeyword = null;
                        } else {
                            _tmpKeyword = _cursor.getString(2);
                        }
                        final String _tmpMeaning;
                        if (_cursor.isNull(3)) {
                            _tmpMeaning = null;
                        } else {
                            _tmpMeaning = _cursor.getString(3);
                        }
                        final String _tmpNKeyword;
                        if (_cursor.isNull(4)) {
                            _tmpNKeyword = null;
                        } else {
                            _tmpNKeyword = _cursor.getString(4);
                        }
                        final String _tmpNMeaning;
                        if (_cursor.isNull(5)) {
                            _tmpNMeaning = null;
                        } else {
                            _tmpNMeaning = _cursor.getString(5);
                        }
                        final boolean _tmpHasImage;
                        final int _tmp;
                        _tmp = _cursor.getInt(6);
                        _tmpHasImage = _tmp != 0;
                        _result = new ELearnedKeyword(_tmpId, _tmpKeywordId, _tmpKeyword, _tmpMeaning, _tmpNKeyword, _tmpNMeaning, _tmpHasImage);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Draws one random non-difficult word of the category, learned or not, paired with its native
     * translation. The continuation receives null when nothing matches.
     */
    @Override
    public Object getKeyword(final String lang, final String nativeLang,
            final int categoryId,
            Continuation<? super ELearnedKeyword> $completion) {
        // learned is not tested here. A word with learned 1 and difficult 0 can be drawn by this
        // query, but never by getHardKeyword.
        final String _sql = "SELECT t.id,t.keywordId,t.keyword,t.meaning, n.keyword as nKeyword, n.meaning as nMeaning, t.hasImage  FROM all_words t JOIN all_words n ON t.keywordId = n.keywordId WHERE t.categoryId = ? AND t.difficult = 0 AND t.language = ? AND n.language = ? ORDER BY RANDOM() LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long) categoryId);
        _argIndex = 2;
        if (lang == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lang);
        }
        _argIndex = 3;
        if (nativeLang == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nativeLang);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ELearnedKeyword>() {
            @Override
            public ELearnedKeyword call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final ELearnedKeyword _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final int _tmpKeywordId;
                        _tmpKeywordId = _cursor.getInt(1);
                        final String _tmpKeyword;
                        if (_cursor.isNull(2)) {
                            _tmpKeyword = null;
                        } else {
                            _tmpKeyword = _cursor.getString(2);
                        }
                        final String _tmpMeaning;
                        if (_cursor.isNull(3)) {
                            _tmpMeaning = null;
                        } else {
                            _tmpMeaning = _cursor.getString(3);
                        }
                        final String _tmpNKeyword;
                        if (_cursor.isNull(4)) {
                            _tmpNKeyword = null;
                        } else {
                            _tmpNKeyword = _cursor.getString(4);
                        }
                        final String _tmpNMeaning;
                        if (_cursor.isNull(5)) {
                            _tmpNMeaning = null;
                        } else {
                            _tmpNMeaning = _cursor.getString(5);
                        }
                        final boolean _tmpHasImage;
                        final int _tmp;
                        _tmp = _cursor.getInt(6);
                        _tmpHasImage = _tmp != 0;
                        _result = new ELearnedKeyword(_tmpId, _tmpKeywordId, _tmpKeyword, _tmpMeaning, _tmpNKeyword, _tmpNMeaning, _tmpHasImage);
                    } else {
                        // null when every word of the category is difficult, when none has a
                        // nativeLang row, or when a language argument is null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns up to amount random keyword strings in lang, drawn from every keyword except the one
     * whose id is given.
     */
    @Override
    public Object getDistractors(final String lang, final int keywordId, final int amount,
            Continuation<? super List<String>> $completion) {
        // keywordId != ? drops every row of that keyword, not just one, and no learned or category
        // filter applies. Without DISTINCT, two keywords with the same text can both appear in the
        // result.
        final String _sql = "SELECT keyword FROM all_words WHERE keywordId != ? AND language = ? ORDER BY RANDOM() LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long) keywordId);
        _argIndex = 2;
        if (lang == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lang);
        }
        _argIndex = 3;
        // amount fills LIMIT. 0 returns an empty list, and a negative value removes the limit in
        // SQLite. Fewer matching rows than amount returns only those rows; for example, amount 3
        // with 2 other keywords in lang yields 2 strings.
        _statement.bindLong(_argIndex, (long) amount);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        // A NULL keyword column is added as a null element, so the returned list
                        // can contain nulls.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Inserts the whole batch in one transaction. Passing true makes Room run the callable in its
     * transaction context, and the explicit begin and end below wrap the inserts.
     */
    @Override
    public Object insertAll(final List<EWord> words, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Every element is bound and executed through the same compiled INSERT OR
                    // IGNORE. A conflicting row is skipped and does not abort the batch.
                    __insertionAdapterOfEWord.insert(words);
                    // Marking success before endTransaction commits the batch. If insert throws,
                    // this step is skipped and endTransaction rolls back every row of the batch.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Delegates to the body that AllWordDao declares for this method, reached through Kotlin's
     * DefaultImpls bridge, with this DAO passed as the receiver.
     */
    @Override
    public Object replaceWords(final String lang, final List words, Continuation $completion) {
        return AllWordDao.DefaultImpls.replaceWords(this, lang, words, $completion);
    }

    /**
     * Sets the learned flag of the row with this id and leaves difficult unchanged.
     */
    @Override
    public Object updateLearned(final String id, final boolean learned,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Borrows the shared compiled statement; its arguments are bound before the
                // transaction opens.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLearned.acquire();
                int _argIndex = 1;
                final int _tmp;
                // true binds 1 and false binds 0, the encoding the quiz queries test.
                _tmp = learned ? 1 : 0;
                _stmt.bindLong(_argIndex, (long) _tmp);
                _argIndex = 2;
                // A null id binds NULL, and id = NULL matches no row, so the call completes
                // without changing anything.
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                // The outer finally hands the statement back to its SharedSQLiteStatement even
                // when the update or the commit throws, so the shared instance is released on
                // every path.
                try {
                    __db.beginTransaction();
                    try {
                        // The changed-row count that executeUpdateDelete returns is discarded, so
                        // an id with no row is not reported to the caller.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateLearned.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Writes only the difficult column for this id through the shared UPDATE. learned keeps its
     * stored value, so this call alone never changes what the learned filters return.
     */
    @Override
    public Object markFinished(final String id, final boolean difficult,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDifficult.acquire();
                int _argIndex = 1;
                final int _tmp;
                _tmp = difficult ? 1 : 0;
                // The first placeholder is difficult and the second is id, matching the UPDATE
                // text prepared in the constructor.
                _stmt.bindLong(_argIndex, (long) _tmp);
                _argIndex = 2;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateDifficult.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Writes learned and difficult together in one UPDATE, so both flags change in the same
     * transaction. Example: learned true and difficult false bind 1, 0 and then id.
     */
    @Override
    public Object updateLearnStatus(final String id, final boolean learned,
            final boolean difficult,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLearnedDifficult.acquire();
                int _argIndex = 1;
                final int _tmp;
                _tmp = learned ? 1 : 0;
                _stmt.bindLong(_argIndex, (long) _tmp);
                _argIndex = 2;
                final int _tmp_1;
                _tmp_1 = difficult ? 1 : 0;
                _stmt.bindLong(_argIndex, (long) _tmp_1);
                _argIndex = 3;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateLearnedDifficult.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns a Flow listing every word of one category in lang with its learned and difficult
     * flags, without any translation join.
     */
    @Override
    public Flow<List<EKeywordLearnStatus>> observeKeywords(final String lang,
            final int categoryId) {
        // There is no ORDER BY, so the query does not fix the row order.
        final String _sql = "SELECT id, keywordId, keyword, meaning, learned, difficult FROM all_words WHERE categoryId = ? AND language = ?";
        // The statement is bound once here and reused for every emission of the Flow, so it is not
        // released after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long) categoryId);
        _argIndex = 2;
        if (lang == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lang);
        }
        // Room runs the callable again whenever a write invalidates all_words and emits the new
        // list. Nothing is queried until the Flow is collected.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"all_words"}, new Callable<List<EKeywordLearnStatus>>() {
            @Override
            public List<EKeywordLearnStatus> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final ArrayList<EKeywordLearnStatus> _result = new ArrayList<EKeywordLearnStatus>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EKeywordLearnStatus _item;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final int _tmpKeywordId;
                        _tmpKeywordId = _cursor.getInt(1);
                        final String _tmpKeyword;
                        if (_cursor.isNull(2)) {
                            _tmpKeyword = null;
                        } else {
                            _tmpKeyword = _cursor.getString(2);
                        }
                        final String _tmpMeaning;
                        if (_cursor.isNull(3)) {
                            _tmpMeaning = null;
                        } else {
                            _tmpMeaning = _cursor.getString(3);
                        }
                        final boolean _tmpLearned;
                        final int _tmp;
                        _tmp = _cursor.getInt(4);
                        _tmpLearned = _tmp != 0;
                        final boolean _tmpDifficult;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(5);
                        _tmpDifficult = _tmp_1 != 0;
                        _item = new EKeywordLearnStatus(_tmpId, _tmpKeywordId, _tmpKeyword, _tmpMeaning, _tmpLearned, _tmpDifficult);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, unlike in the one-shot reads, because the
                    // same statement serves the next emission.
                    _cursor.close();
                }
            }

            // The pooled statement is released when the garbage collector finalizes this callable,
            // which happens only after nothing holds the Flow's query any longer.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a Flow of per-category totals for one language, emitted again whenever all_words
     * changes.
     */
    @Override
    public Flow<List<WordCategory>> getAllCategories(final String language) {
        // Because learned and difficult hold 0 or 1, their SUM counts flagged rows. Example:
        // category 3 with 10 rows, 4 learned and 1 difficult yields count 10, learned 4, difficult
        // 1. A language with no rows gives an empty list, since GROUP BY forms no groups.
        final String _sql = "SELECT language, categoryId, COUNT(*) AS count, SUM(learned) AS learned, SUM(difficult) AS difficult FROM all_words WHERE language = ? GROUP BY categoryId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (language == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, language);
        }
        return CoroutinesRoom.createFlow(__db, false, new String[]{"all_words"}, new Callable<List<WordCategory>>() {
            @Override
            public List<WordCategory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final ArrayList<WordCategory> _result = new ArrayList<WordCategory>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WordCategory _item;
                        final String _tmpLanguage;
                        if (_cursor.isNull(0)) {
                            _tmpLanguage = null;
                        } else {
                            _tmpLanguage = _cursor.getString(0);
                        }
                        final int _tmpCategoryId;
                        _tmpCategoryId = _cursor.getInt(1);
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(2);
                        final int _tmpLearned;
                        _tmpLearned = _cursor.getInt(3);
                        final int _tmpDifficult;
                        _tmpDifficult = _cursor.getInt(4);
                        _item = new WordCategory(_tmpLanguage, _tmpCategoryId, _tmpCount, _tmpLearned, _tmpDifficult);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * An aggregate query without GROUP BY returns exactly one row even when nothing matches. In
     * that case count is 0 while language and both sums are NULL, and null is emitted.
     */
    @Override
    public Flow<WordCategory> getWordCategory(final String language, final int categoryId) {
        // Without GROUP BY, the non-aggregated language and categoryId come from one matching row.
        // Because the WHERE clause fixes both, those values equal the arguments whenever any row
        // matches.
        final String _sql = "SELECT language, categoryId, COUNT(*) AS count, SUM(learned) AS learned, SUM(difficult) AS difficult FROM all_words WHERE language = ? AND categoryId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (language == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, language);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long) categoryId);
        // The query runs again on every all_words change, so the emitted value moves between null
        // and a WordCategory as the category empties or gains rows.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"all_words"}, new Callable<WordCategory>() {
            @Override
            public WordCategory call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final WordCategory _result;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        final String _tmpLanguage;
                        if (_cursor.isNull(0)) {
                            _tmpLanguage = null;
                        } else {
                            _tmpLanguage = _cursor.getString(0);
                        }
                        final int _tmpCategoryId;
                        _tmpCategoryId = _cursor.getInt(1);
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(2);
                        final int _tmpLearned;
                        _tmpLearned = _cursor.getInt(3);
                        final int _tmpDifficult;
                        _tmpDifficult = _cursor.getInt(4);
                        _result = new WordCategory(_tmpLanguage, _tmpCategoryId, _tmpCount, _tmpLearned, _tmpDifficult);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Unlike the other reads, this one is synchronous: it delegates to AllWordDao's default body
     * via DefaultImpls and returns that List directly.
     */
    @Override
    public List getWordsByLanguage(final String lang, final List words) {
        return AllWordDao.DefaultImpls.getWordsByLanguage(this, lang, words);
    }

    /**
     * Counts the rows stored for one language. COUNT(*) always yields exactly one row, which is 0
     * when nothing matches, including when language is null.
     */
    @Override
    public Object countWords(final String language, Continuation<? super Integer> $completion) {
        final String _sql = "SELECT COUNT(*) FROM all_words WHERE language = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (language == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, language);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Releasing after closing the cursor returns the pooled statement once the
                    // count has been read, on every path.
                    _statement.release();
                }
            }
        }, $completion);
    }
}
