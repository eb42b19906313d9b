package app.content;

import ag.w_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import bh.f_2;

import eg.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.purchase.model.PurchasedContentEntity;

import app.roomdispatch.j_2;
import app.roomdispatch.r_2;
import app.roomdispatch.u_2;
import app.roomdispatch.z_2;

import m1.b_2;

import o1.k_2;

/**
 * Data access for the contents table. Each query reads columns id, content_type and content_id by
 * name and builds one PurchasedContentEntity per row.
 */
public final class ContentDaoImpl implements PartRepository {

    private final r_2 database;

    private final j_2<PurchasedContentEntity> insertAdapter;

    private final z_2 deleteAdapter;

    public static List<PurchasedContentEntity> emptyContents() {
        return Collections.emptyList();
    }

    public ContentDaoImpl(final r_2 __db) {
        database = __db;
        insertAdapter = new j_2<PurchasedContentEntity>(__db) {
            @Override
            protected String e() {
                // nullif(?, 0) stores NULL when the entity id is 0, so the table assigns the id;
                // any other id is inserted as given. Under OR ABORT, a row that breaks a
                // constraint, such as a repeated id, fails the statement.
                return "INSERT OR ABORT INTO `contents` (`id`,`content_type`,`content_id`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void i(final k_2 statement,
                                final PurchasedContentEntity entity) {
                // Indexes follow the placeholder order: 1 id, 2 content_type, 3 content_id.
                statement.b0(1, entity.getEntityId());
                statement.v(2, entity.getContentType());
                statement.b0(3, entity.getContentId());
            }
        };
        deleteAdapter = new z_2(__db) {
            @Override
            public String e() {
                // There is no WHERE clause, so this removes every row.
                final String query = "delete from contents";
                return query;
            }
        };
    }

    // Runs the interface's default implementation; called inside a transaction by replaceAll
    private Object insertInTransaction(List<PurchasedContentEntity> purchasedContentEntityList, d_2<? super w_2> $completion) {
        return PartRepository.PartRepositoryHelper.insertAllParts(this, purchasedContentEntityList, $completion);
    }

    @Override
    public Object fetchByKey(String key, d_2<? super List<PurchasedContentEntity>> continuation) {
        // The key is matched against content_type, not id.
        final String _sql = "SELECT * FROM contents WHERE content_type = ?";
        // The count passed matches the number of ? placeholders in _sql: 1 here, 2 and 0 in the
        // later queries.
        final u_2 _statement = u_2.c(_sql, 1);
        int _argIndex = 1;
        _statement.v(_argIndex, key);
        final CancellationSignal _cancellationSignal = b_2.a();
        return androidx.room.a_2.b(database, false, _cancellationSignal,
                new Callable<List<PurchasedContentEntity>>() {
                    @Override
                    public List<PurchasedContentEntity> call() throws Exception {
                        final Cursor _cursor = b_2.c(database,  _statement, false, null);
                        try {
                            final int _cursorIndexOfId = m1.a_2.d(_cursor, "id");
                            final int _cursorIndexOfContentType = m1.a_2.d(_cursor, "content_type");
                            final int _cursorIndexOfContentId = m1.a_2.d(_cursor, "content_id");
                            // Sized from the row count. No matches give an empty list, never null.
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
                            // The finally block runs even when reading a row throws.
                            _cursor.close();
                            _statement.h();
                        }
                    }
                }, continuation);
    }

    @Override
    public Object insertAll(final PurchasedContentEntity[] contents, d_2<? super w_2> continuation) {
        return androidx.room.a_2.c(database, true, new Callable<w_2>() {
            @Override
            public w_2 call() throws Exception {
                database.e();
                try {
                    insertAdapter.k(contents);
                    // D() is reached only after every entity is inserted; i() runs in finally
                    // whether or not an insert throws.
                    database.D();
                    return w_2.a;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateField(int contentId, String contentType, d_2<? super List<PurchasedContentEntity>> continuation) {
        // Reads only: it returns the rows matching both contentId and contentType, and writes
        // nothing.
        final String _sql = "SELECT * FROM contents WHERE content_id = ? and content_type = ?";
        final u_2 _statement = u_2.c(_sql, 2);
        int _argIndex = 1;
        _statement.b0(_argIndex, contentId);
        _argIndex = 2;
        _statement.v(_argIndex, contentType);
        final CancellationSignal _cancellationSignal = b_2.a();
        return androidx.room.a_2.b(database, false, _cancellationSignal, new Callable<List<PurchasedContentEntity>>() {
            @Override
            public List<PurchasedContentEntity> call() throws Exception {
                final Cursor _cursor = b_2.c(database,  _statement, false, null);
                try {
                    final int _cursorIndexOfId = m1.a_2.d(_cursor, "id");
                    final int _cursorIndexOfContentType = m1.a_2.d(_cursor, "content_type");
                    final int _cursorIndexOfContentId = m1.a_2.d(_cursor, "content_id");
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
                    _statement.h();
                }
            }
        }, continuation);
    }

    @Override
    public Object fetchAll(d_2<? super w_2> continuation) {
        return androidx.room.a_2.c(database, true, new Callable<w_2>() {
            @Override
            public w_2 call() throws Exception {
                final k_2 _stmt = deleteAdapter.b();
                try {
                    database.e();
                    try {
                        _stmt.E();
                        database.D();
                        return w_2.a;
                    } finally {
                        database.i();
                    }
                } finally {
                    // This is in the outer finally, so the statement is handed back even when the
                    // inner block throws.
                    deleteAdapter.h(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public f_2<List<PurchasedContentEntity>> observeChanges() {
        final String _sql = "SELECT * FROM contents";
        final u_2 _statement = u_2.c(_sql, 0);
        return androidx.room.a_2.a(database, false, new String[] {"contents"},
                new Callable<List<PurchasedContentEntity>>() {
                    @Override
                    public List<PurchasedContentEntity> call() throws Exception {
                        final Cursor _cursor = b_2.c(database, _statement, false, null);
                        // Only the cursor is closed on each call. _statement stays open for later
                        // calls and is released in finalize.
                        try {
                            final int _cursorIndexOfId = m1.a_2.d(_cursor, "id");
                            final int _cursorIndexOfContentType = m1.a_2.d(_cursor, "content_type");
                            final int _cursorIndexOfContentId = m1.a_2.d(_cursor, "content_id");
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
                        }
                    }

                    @Override
                    protected void finalize() {
                        _statement.h();
                    }
                });
    }

    @Override
    public Object replaceAll(List<PurchasedContentEntity> data, d_2<? super w_2> continuation) {
        return androidx.room.f_2.d(database, (transactionContinuation) -> insertInTransaction(data, transactionContinuation), continuation);
    }
}
