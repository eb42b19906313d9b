/*
 * Analytics event for a tap on an e-book on the top screen, carrying the e-book's id and name. The
 * constructor and the setters both check these values for null. As a result, build() writes three
 * non-null Strings into a new Bundle, under "event_name", "ebook_id" and "ebook_name".
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsTopEBook extends FirebaseAnalyticsEventAbstract {
    private String ebookId;
    private String ebookName;

    private String eventName = "TOP電子書籍タップ";

    public FirebaseAnalyticsTopEBook(String ebookId, String ebookName) {
        Intrinsics.checkNotNullParameter(ebookId, "ebookId");
        Intrinsics.checkNotNullParameter(ebookName, "ebookName");
        this.ebookId = ebookId;
        this.ebookName = ebookName;
    }

    /**
     * A new Bundle is made on each call, so changing a value through a setter affects only bundles
     * built afterwards.
     */
    @Override
    public Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putString("event_name", getEventName());
        bundle.putString("ebook_id", this.ebookId);
        bundle.putString("ebook_name", this.ebookName);
        return bundle;
    }

    public final String getEbookId() {
        return this.ebookId;
    }

    public final String getEbookName() {
        return this.ebookName;
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    public final void setEbookId(String ebookId) {
        Intrinsics.checkNotNullParameter(ebookId, "<set-?>");
        this.ebookId = ebookId;
    }

    public final void setEbookName(String ebookName) {
        Intrinsics.checkNotNullParameter(ebookName, "<set-?>");
        this.ebookName = ebookName;
    }

    public void setEventName(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "<set-?>");
        this.eventName = eventName;
    }
}
