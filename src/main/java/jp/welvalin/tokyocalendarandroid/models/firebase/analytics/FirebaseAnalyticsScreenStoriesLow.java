/*
 * Analytics screen description whose build() returns a new Bundle with a single "screen_name"
 * entry. The name starts as the fixed label in the field and can be replaced through the setter,
 * which rejects null.
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsScreenStoriesLow extends FirebaseAnalyticsScreenAbstract {
    private String screenName = "連載まとめ下部";

    public FirebaseAnalyticsScreenStoriesLow() {
    }

    @Override
    public Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", this.screenName);
        return bundle;
    }

    public final String getScreenName() {
        return this.screenName;
    }

    public final void setScreenName(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "<set-?>");
        this.screenName = screenName;
    }
}
