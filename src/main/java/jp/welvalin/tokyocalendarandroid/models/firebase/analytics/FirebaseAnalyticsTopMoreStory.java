/*
 * Analytics event that carries nothing but its name. Each build() call makes a new Bundle holding
 * only "event_name", read from a field that starts as the fixed label and can be replaced through
 * setEventName, which rejects null.
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsTopMoreStory extends FirebaseAnalyticsEventAbstract {

    private String eventName = "TOP人気連載もっと見るタップ";

    public FirebaseAnalyticsTopMoreStory() {
    }

    @Override
    public Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putString("event_name", getEventName());
        return bundle;
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    public void setEventName(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "<set-?>");
        this.eventName = eventName;
    }
}
