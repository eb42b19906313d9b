/*
 * Wraps one non-null latest-update date string. toString returns that string unchanged, so
 * concatenating or logging the object yields the raw date text.
 */
package jp.welvalin.tokyocalendarandroid.models.search;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SearchRestaurantNewBadgeInfo implements Serializable {
    private final String latestUpdateDate;

    public SearchRestaurantNewBadgeInfo(String latestUpdateDate) {
        Intrinsics.checkNotNullParameter(latestUpdateDate, "latestUpdateDate");
        this.latestUpdateDate = latestUpdateDate;
    }

    public final String getLatestUpdateDate() {
        return this.latestUpdateDate;
    }

    @Override
    public String toString() {
        return this.latestUpdateDate;
    }
}
