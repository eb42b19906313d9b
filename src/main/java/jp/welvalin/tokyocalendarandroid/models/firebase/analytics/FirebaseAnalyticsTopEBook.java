package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

import android.os.Bundle;

import tg.n_2;

/**
 * Top ebook tap event carrying the ebook id and name. The event name is a fixed label unless
 * setEventName replaces it.
 */
public final class FirebaseAnalyticsTopEBook extends FirebaseAnalyticsEventAbstract {
    private String ebookId;
    private String ebookName;

    private String eventName = "TOP電子書籍タップ";

    public FirebaseAnalyticsTopEBook(String ebookId, String ebookName) {
        n_2.f(ebookId, "ebookId");
        n_2.f(ebookName, "ebookName");
        this.ebookId = ebookId;
        this.ebookName = ebookName;
    }

    @Override
    public Bundle build() {
        Bundle bundle = new Bundle();
        // The bundle holds exactly three keys: "event_name", "ebook_id" and "ebook_name".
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
        n_2.f(ebookId, "<set-?>");
        this.ebookId = ebookId;
    }

    public final void setEbookName(String ebookName) {
        n_2.f(ebookName, "<set-?>");
        this.ebookName = ebookName;
    }

    public void setEventName(String eventName) {
        n_2.f(eventName, "<set-?>");
        this.eventName = eventName;
    }
}
