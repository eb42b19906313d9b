/*
 * Analytics event for an action on a story. It carries an event name chosen by the caller plus the
 * story's category code, category name, id and name. build() copies these five values into a new
 * Bundle on each call, so a later setEventName call changes later bundles but not ones already
 * built.
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsStoryEvent implements FirebaseAnalyticsEventInterface {
    private String eventName;
    private String storyCategoryCode;
    private String storyCategoryName;
    private String storyId;
    private String storyName;

    public FirebaseAnalyticsStoryEvent(
            String eventName,
            String storyCategoryCode,
            String storyCategoryName,
            String storyId,
            String storyName
    ) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // The literal written here does not survive construction: setEventName on the next line
        // replaces it, so the stored name is always the eventName argument.
        this.eventName = "event";
        setEventName(eventName);
        // Unlike eventName, the four story values are not passed to Intrinsics.checkNotNullParameter, so they are stored
        // exactly as given.
        this.storyCategoryCode = storyCategoryCode;
        this.storyCategoryName = storyCategoryName;
        this.storyId = storyId;
        this.storyName = storyName;
    }

    @Override
    public Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putString("event_name", getEventName());
        bundle.putString("story_category_code", this.storyCategoryCode);
        bundle.putString("story_category_name", this.storyCategoryName);
        bundle.putString("story_id", this.storyId);
        bundle.putString("story_name", this.storyName);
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
