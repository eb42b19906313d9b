/*
 * Declares a Room database exposing one data access object through getContentDao.
 */
package jp.welvalin.tokyocalendarandroid.db;

import app.content.PartRepository;
import androidx.room.RoomDatabase;

public abstract class PurchasedContentDatabase extends RoomDatabase {

    public abstract PartRepository getContentDao();
}
