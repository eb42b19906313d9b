/*
 * Pairs a restaurant id with its bookmark entries and implements Serializable, so the whole object
 * can go through Java serialization.
 */
package jp.welvalin.tokyocalendarandroid.models;

import java.io.Serializable;
import java.util.List;

import jp.welvalin.tokyocalendarandroid.models.search.RestaurantBookmark;

public final class UpdateRestaurantBookmark implements Serializable {
    private final int restaurantId;
    /**
     * Serializing this object also writes this list, so it succeeds only if the list's runtime
     * class and each RestaurantBookmark element are serializable.
     */
    private final List<RestaurantBookmark> bookmarkInfo;

    public UpdateRestaurantBookmark(int restaurantId, List<RestaurantBookmark> bookmarkInfo) {
        this.restaurantId = restaurantId;
        this.bookmarkInfo = bookmarkInfo;
    }

    public final List<RestaurantBookmark> getBookmarkInfo() {
        return bookmarkInfo;
    }

    public final int getRestaurantId() {
        return restaurantId;
    }
}
