package jp.welvalin.tokyocalendarandroid.db;

import app.content.PartRepository;
import roomdispatch.RoomDispatchDatabase;

public abstract class PurchasedContentDatabase extends RoomDispatchDatabase {

    /**
     * Returns the DAO for the "contents" table.
     */
    public abstract PartRepository getContentDao();
}
