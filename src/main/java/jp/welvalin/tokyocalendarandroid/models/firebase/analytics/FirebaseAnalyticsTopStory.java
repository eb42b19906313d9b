/*
 * Analytics event for a tap on a story on the top screen, holding the story's id and name. The
 * constructor and each setter reject null. On every call, build() returns a new Bundle with
 * "event_name", "story_id" and "story_name".
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsTopStory extends FirebaseAnalyticsEventAbstract {

    /**
     * Unlike FirebaseAnalyticsStoryEvent, this class does not take the event name as a constructor
     * argument. It starts as this label and changes only through setEventName.
     */
    private String eventName = "TOP連載タップ";
    private String storyId;
    private String storyName;

    public FirebaseAnalyticsTopStory(String storyId, String storyName) {
        Intrinsics.checkNotNullParameter(storyId, "storyId");
        Intrinsics.checkNotNullParameter(storyName, "storyName");
        this.storyId = storyId;
        this.storyName = storyName;
    }

    @Override
    public Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putString("event_name", getEventName());
        bundle.putString("story_id", this.storyId);
        bundle.putString("story_name", this.storyName);
        return bundle;
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    public final String getStoryId() {
        return this.storyId;
    }

    public final String getStoryName() {
        return this.storyName;
    }

    public void setEventName(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "<set-?>");
        this.eventName = eventName;
    }

    public final void setStoryId(String storyId) {
        Intrinsics.checkNotNullParameter(storyId, "<set-?>");
        this.storyId = storyId;
    }

    public final void setStoryName(String storyName) {
        Intrinsics.checkNotNullParameter(storyName, "<set-?>");
        this.storyName = storyName;
    }
}
