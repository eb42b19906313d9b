/*
 * Room-style data access for the contents table of purchased content, mapping each row to a
 * PurchasedContentEntity of entity id, content type and content id. Reads and writes run as
 * suspending calls through CoroutinesRoom.execute on the shared RoomDatabase, and each read uses a
 * pooled RoomSQLiteQuery that is released once its cursor is done. Inserts go through a prebuilt
 * EntityInsertionAdapter and the full-table delete through a reused SharedSQLiteStatement.
 * observeChanges returns a Flow that re-runs its query whenever Room reports a change to the
 * contents table, and replaceAll runs the interface's default replaceAll inside a database
 * transaction.
 */
package app.content;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.purchase.model.PurchasedContentEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContentDaoImpl implements PartRepository {

    private final RoomDatabase database;

    /**
     * Built once in the constructor and reused for every insertAll call.
     */
    private final EntityInsertionAdapter<PurchasedContentEntity> insertAdapter;

    /**
     * acquire hands out the shared compiled delete statement, or a fresh one if that is in use,
     * and release returns it, so each use must pair the two.
     */
    private final SharedSQLiteStatement deleteAdapter;

    public static List<PurchasedContentEntity> emptyContents() {
        return Collections.emptyList();
    }

    public ContentDaoImpl(final RoomDatabase __db) {
        database = __db;
        insertAdapter = new EntityInsertionAdapter<PurchasedContentEntity>(__db) {
            @Override
            protected String createQuery() {
                // nullif binds an entity id of 0 as NULL, so a new entity with id 0 is inserted
                // without an explicit key. OR ABORT makes a constraint conflict fail the
                // statement, which then rolls back insertAll's transaction.
                return "INSERT OR ABORT INTO `contents` (`id`,`content_type`,`content_id`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                                final PurchasedContentEntity entity) {
                // Placeholder indexes are 1-based and follow the column order id, content_type,
                // content_id in the query.
                statement.bindLong(1, entity.getEntityId());
                statement.bindString(2, entity.getContentType());
                statement.bindLong(3, entity.getContentId());
            }
        };
        deleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "delete from contents";
                return query;
            }
        };
    }

    // Runs the interface's default implementation; called inside a transaction by replaceAll
    private Object insertInTransaction(List<PurchasedContentEntity> purchasedContentEntityList, Continuation<? super Unit> $completion) {
        return PartRepository.DefaultImpls.replaceAll(this, purchasedContentEntityList, $completion);
    }

    @Override
    public Object fetchByKey(String key, Continuation<? super List<PurchasedContentEntity>> continuation) {
        // Returns every row whose content_type equals key; a key with no match gives an empty
        // list.
        final String _sql = "SELECT * FROM contents WHERE content_type = ?";
        // Takes a pooled statement sized for one argument; the finally below releases it after the
        // cursor closes, so it returns to the pool even if reading fails.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, key);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the read runs outside a transaction; the cancellation signal lets a
        // cancelled coroutine interrupt the running query.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<List<PurchasedContentEntity>>() {
                    @Override
                    public List<PurchasedContentEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database,  _statement, false, null);
                        try {
                            // Column indexes are looked up once per query; a missing column throws
                            // before any row is read.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
                            // The capacity equals the row count, so the list never grows while it
                            // fills.
                            final List<PurchasedContentEntity> _result = new ArrayList<PurchasedContentEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final PurchasedContentEntity _item;
                                final int _tmpEntityId;
                                _tmpEntityId = _cursor.getInt(_cursorIndexOfId);
                                final String _tmpContentType;
                                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                                final int _tmpContentId;
                                _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
                                _item = new PurchasedContentEntity(_tmpEntityId,_tmpContentType,_tmpContentId);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, continuation);
    }

    @Override
    public Object insertAll(final PurchasedContentEntity[] contents, Continuation<? super Unit> continuation) {
        // true runs the callable on Room's transaction executor; the explicit transaction below
        // makes all the inserts commit together or not at all.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(contents);
                    // setTransactionSuccessful() is reached only after every entity is inserted; endTransaction() runs in finally
                    // whether or not an insert throws.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Only reads: returns the rows whose content_id and content_type both match, or an empty list
     * when none do.
     */
    @Override
    public Object updateField(int contentId, String contentType, Continuation<? super List<PurchasedContentEntity>> continuation) {
        final String _sql = "SELECT * FROM contents WHERE content_id = ? and content_type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // contentId is bound as a long to placeholder 1 and contentType as a string to placeholder
        // 2, matching their order in the WHERE clause.
        _statement.bindLong(_argIndex, contentId);
        _argIndex = 2;
        _statement.bindString(_argIndex, contentType);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<PurchasedContentEntity>>() {
            @Override
            public List<PurchasedContentEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database,  _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
                    final List<PurchasedContentEntity> _result = new ArrayList<PurchasedContentEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PurchasedContentEntity _item;
                        final int _tmpEntityId;
                        _tmpEntityId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpContentType;
                        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                        final int _tmpContentId;
                        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
                        _item = new PurchasedContentEntity(_tmpEntityId,_tmpContentType,_tmpContentId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Deletes every row of the contents table inside a transaction and returns no data.
     */
    @Override
    public Object fetchAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired outside the transaction and released in the outer
                // finally, so it goes back to the adapter even when the delete or the commit
                // throws.
                final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAdapter.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<PurchasedContentEntity>> observeChanges() {
        final String _sql = "SELECT * FROM contents";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The flow emits the current rows when collected and again after each change Room records
        // on the contents table.
        return CoroutinesRoom.createFlow(database, false, new String[] {"contents"},
                new Callable<List<PurchasedContentEntity>>() {
                    @Override
                    public List<PurchasedContentEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
                            final List<PurchasedContentEntity> _result = new ArrayList<PurchasedContentEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final PurchasedContentEntity _item;
                                final int _tmpEntityId;
                                _tmpEntityId = _cursor.getInt(_cursorIndexOfId);
                                final String _tmpContentType;
                                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                                final int _tmpContentId;
                                _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
                                _item = new PurchasedContentEntity(_tmpEntityId,_tmpContentType,_tmpContentId);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed after each run, but the statement stays open
                            // because the callable runs again on every table change.
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        // The query is released only when the callable itself is finalized, since
                        // the flow needs it for its whole life.
                        _statement.release();
                    }
                });
    }

    @Override
    public Object replaceAll(List<PurchasedContentEntity> data, Continuation<? super Unit> continuation) {
        // withTransaction suspends until the transaction ends, and insertInTransaction receives
        // the transaction's continuation so its work runs inside that transaction.
        return RoomDatabaseKt.withTransaction(database, (transactionContinuation) -> insertInTransaction(data, transactionContinuation), continuation);
    }
}
