/*
 * Base for screen-view analytics items: getEventName always returns "screen", and subclasses
 * implement only build.
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

public abstract class FirebaseAnalyticsScreenAbstract implements FirebaseAnalyticsEventInterface {
    @Override // jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEventInterface
    public String getEventName() {
        return "screen";
    }
}
