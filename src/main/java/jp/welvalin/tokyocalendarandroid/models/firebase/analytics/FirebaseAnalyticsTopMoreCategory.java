/*
 * Analytics event for a category on the top screen, carrying the category's id and name. The
 * constructor and the setters reject null, so build() always fills "category_id" and
 * "category_name" with non-null Strings, next to the event name.
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsTopMoreCategory extends FirebaseAnalyticsEventAbstract {
    private String categoryId;
    private String categoryName;

    private String eventName = "TOPカテゴリ記事もっと見るタップ";

    public FirebaseAnalyticsTopMoreCategory(String categoryId, String categoryName) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public Bundle build() {
        Bundle bundle = new Bundle();
        // The event name is written first and read through getEventName(), so a name passed to
        // setEventName appears in every bundle built after that call.
        bundle.putString("event_name", getEventName());
        bundle.putString("category_id", this.categoryId);
        bundle.putString("category_name", this.categoryName);
        return bundle;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    public final void setCategoryId(String categoryId) {
        Intrinsics.checkNotNullParameter(categoryId, "<set-?>");
        this.categoryId = categoryId;
    }

    public final void setCategoryName(String categoryName) {
        Intrinsics.checkNotNullParameter(categoryName, "<set-?>");
        this.categoryName = categoryName;
    }

    public void setEventName(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "<set-?>");
        this.eventName = eventName;
    }
}
