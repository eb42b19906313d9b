/*
 * Base for analytics events that supplies the fixed name "event" to any subclass that does not
 * override getEventName.
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

public abstract class FirebaseAnalyticsEventAbstract implements FirebaseAnalyticsEventInterface {
    @Override // jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEventInterface
    public String getEventName() {
        return "event";
    }
}
