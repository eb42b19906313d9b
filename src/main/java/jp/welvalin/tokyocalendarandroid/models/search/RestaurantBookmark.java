/*
 * Holds a restaurant bookmark: a kind code, a bookmark id and a memo, all changeable through
 * setters. It is created either from explicit values or from a RestaurantBookmarkEntity, whose
 * numeric fields arrive as strings and are parsed here.
 */
package jp.welvalin.tokyocalendarandroid.models.search;

import java.io.Serializable;

import jp.welvalin.tokyocalendarandroid.models.api.response.RestaurantBookmarkEntity;

import app.support.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class RestaurantBookmark implements Serializable {
    private int bookmarkId;
    private int bookmarkReataurantKindCode;
    private String memo;

    /**
     * The argument order puts the kind code before the bookmark id. The memo must be non-null.
     */
    public RestaurantBookmark(int bookmarkReataurantKindCode, int bookmarkId, String memo) {
        Intrinsics.checkNotNullParameter(memo, "memo");
        this.bookmarkReataurantKindCode = bookmarkReataurantKindCode;
        this.bookmarkId = bookmarkId;
        this.memo = memo;
    }

    public final int getBookmarkReataurantKindCode() {
        return this.bookmarkReataurantKindCode;
    }

    public final int getBookmarkId() {
        return this.bookmarkId;
    }

    public final String getMemo() {
        return this.memo;
    }

    public final void setBookmarkReataurantKindCode(int bookmarkReataurantKindCode) {
        this.bookmarkReataurantKindCode = bookmarkReataurantKindCode;
    }

    public final void setBookmarkId(int bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public final void setMemo(String memo) {
        Intrinsics.checkNotNullParameter(memo, "<set-?>");
        this.memo = memo;
    }

    /**
     * Each number is parsed on its own. A null string is skipped and leaves 0 without logging.
     * Non-numeric text such as "abc" is logged and also leaves 0, and a failure in one field does
     * not affect the other.
     */
    public RestaurantBookmark(RestaurantBookmarkEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        int parsedKindCode = 0;
        try {
            if (entity.getBookmarkRestaurantKindCode() != null) {
                parsedKindCode = Integer.parseInt(entity.getBookmarkRestaurantKindCode());
            }
        } catch (NumberFormatException e) {
            Logger.logException(e);
        }
        this.bookmarkReataurantKindCode = parsedKindCode;
        int parsedBookmarkId = 0;
        try {
            if (entity.getBookmarkId() != null) {
                parsedBookmarkId = Integer.parseInt(entity.getBookmarkId());
            }
        } catch (NumberFormatException e) {
            Logger.logException(e);
        }
        this.bookmarkId = parsedBookmarkId;
        // The memo is copied as the entity returns it, without the null check that setMemo
        // applies.
        this.memo = entity.getMemo();
    }
}
