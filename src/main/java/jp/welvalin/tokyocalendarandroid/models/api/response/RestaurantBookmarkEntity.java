/*
 * Immutable record of one restaurant bookmark: the restaurant id, a kind code, the bookmark's own
 * id and a memo. The constructor rejects each of these if it is null, and each getter returns its
 * value unchanged.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RestaurantBookmarkEntity {
    private final String restaurantId;

    /**
     * Gson reads and writes this field under the key spelled in the annotation, not under the
     * field name, so renaming the field leaves the JSON key unchanged.
     */
    @SerializedName("bookmarkReataurantKindCode")
    private final String bookmarkRestaurantKindCode;
    private final String bookmarkId;
    private final String memo;

    public RestaurantBookmarkEntity(String restaurantId, String bookmarkRestaurantKindCode, String bookmarkId, String memo) {
        Intrinsics.checkNotNullParameter(restaurantId, "restaurantId");
        Intrinsics.checkNotNullParameter(bookmarkRestaurantKindCode, "bookmarkRestaurantKindCode");
        Intrinsics.checkNotNullParameter(bookmarkId, "bookmarkId");
        Intrinsics.checkNotNullParameter(memo, "memo");
        this.restaurantId = restaurantId;
        this.bookmarkRestaurantKindCode = bookmarkRestaurantKindCode;
        this.bookmarkId = bookmarkId;
        this.memo = memo;
    }

    public final String getBookmarkId() {
        return this.bookmarkId;
    }

    public final String getBookmarkRestaurantKindCode() {
        return this.bookmarkRestaurantKindCode;
    }

    public final String getMemo() {
        return this.memo;
    }

    public final String getRestaurantId() {
        return this.restaurantId;
    }
}
