/*
 * Implements the Room database around a single contents table with an auto-increment id, a
 * content_type text column and a content_id integer column. createOpenHelper supplies a schema
 * version 1 delegate that creates, drops and validates that table and forwards lifecycle events to
 * registered callbacks. getContentDao lazily builds one ContentDaoImpl shared by all callers. The
 * invalidation tracker watches the same table, and clearAllTables empties it inside a transaction
 * off the main thread.
 */
package jp.welvalin.tokyocalendarandroid.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import app.content.ContentDaoImpl;
import app.content.PartRepository;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

public final class PurchasedContentDatabase_Impl extends PurchasedContentDatabase {
    /**
     * Volatile so that a DAO published under the lock is seen fully built by threads that read it
     * on the lock-free path.
     */
    private volatile PartRepository _contentDao;

    @Override
    public PartRepository getContentDao() {
        // Fast path: once created, the DAO is returned without locking.
        if (this._contentDao != null) {
            return this._contentDao;
        }
        PartRepository contentDao;
        synchronized (this) {
            // Rechecked under the lock because two threads can both pass the first check; only the
            // first creates the DAO, and the second reuses it.
            if (this._contentDao == null) {
                this._contentDao = new ContentDaoImpl(this);
            }
            contentDao = this._contentDao;
        }
        return contentDao;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, meaning no shadow tables and no views, so the tracker observes only
        // the contents table.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "contents");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfig) {
        // The 1 passed to the delegate is the schema version that RoomOpenHelper checks and
        // migrates against.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfig, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `contents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_type` TEXT NOT NULL, `content_id` INTEGER NOT NULL)");
                // The identity hash stored here is compared on open with the hash handed to
                // RoomOpenHelper below, which is how a schema change is detected.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb487adf812b10626959a62f8f79a787')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Used for destructive migration; registered callbacks are told only after the
                // table is gone.
                db.execSQL("DROP TABLE IF EXISTS `contents`");
                List list = PurchasedContentDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List list = PurchasedContentDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and the tracker initialised before user callbacks run, so
                // callbacks already see a working database.
                PurchasedContentDatabase_Impl.this.mDatabase = db;
                PurchasedContentDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = PurchasedContentDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops any full-text-search sync triggers before a migration; the schema here
                // declares no such tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(3);
                // The arguments give the column name, SQL type, NOT NULL, primary-key position (1
                // for id, 0 for the others), no default, and the column's origin.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("content_type", new TableInfo.Column("content_type", "TEXT", true, 0, null, 1));
                hashMap.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                // Expects no foreign keys and no indices on the table.
                TableInfo expected = new TableInfo("contents", hashMap, hashSet, hashSet2);
                TableInfo existing = TableInfo.read(db, "contents");
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On mismatch the open fails with this message, which prints the expected and the
                // actual table description.
                return new RoomOpenHelper.ValidationResult(false, "contents(jp.welvalin.tokyocalendarandroid.db.entity.PurchasedContentEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "cb487adf812b10626959a62f8f79a787", "c902fb3c9490e4f113c853db5b31152c");
        // Builds the helper from the configured factory with the database name and RoomOpenHelper
        // as callback, so creation, migration and validation run when the database is first
        // opened.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfig.context).name(databaseConfig.name).callback(openHelper).build();
        return databaseConfig.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, and endTransaction in the finally block rolls it
            // back if the delete throws.
            super.beginTransaction();
            db.execSQL("DELETE FROM `contents`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public List getAutoMigrations(Map map) {
        // No automatic migrations are defined.
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        // Registers, for the PartRepository class, whatever ContentDaoImpl.emptyContents() returns
        // as its required type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(PartRepository.class, ContentDaoImpl.emptyContents());
        return hashMap;
    }
}
