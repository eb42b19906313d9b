package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

import android.os.Bundle;

import tg.n_2;

/**
 * Top story tap event carrying the story id and name. The event name starts at a fixed label and
 * changes only through setEventName.
 */
public final class FirebaseAnalyticsTopStory extends FirebaseAnalyticsEventAbstract {

    private String eventName = "TOP連載タップ";
    private String storyId;
    private String storyName;

    public FirebaseAnalyticsTopStory(String storyId, String storyName) {
        n_2.f(storyId, "storyId");
        n_2.f(storyName, "storyName");
        this.storyId = storyId;
        this.storyName = storyName;
    }

    @Override
    public Bundle build() {
        Bundle bundle = new Bundle();
        // The bundle holds exactly three keys: "event_name", "story_id" and "story_name".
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
        n_2.f(eventName, "<set-?>");
        this.eventName = eventName;
    }

    public final void setStoryId(String storyId) {
        n_2.f(storyId, "<set-?>");
        this.storyId = storyId;
    }

    public final void setStoryName(String storyName) {
        n_2.f(storyName, "<set-?>");
        this.storyName = storyName;
    }
}
