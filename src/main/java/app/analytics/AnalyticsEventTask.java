package app.analytics;

import app.support.AnalyticsException;
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEventInterface;
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreenAbstract;

/**
 * Sends one event payload. A screen payload handed here is refused, so screens go only through
 * AnalyticsScreenTask.
 */
public final class AnalyticsEventTask {
    private final FirebaseAnalyticsEventInterface event;

    public AnalyticsEventTask(FirebaseAnalyticsEventInterface event) {
        this.event = event;
    }

    public void send() throws AnalyticsException {
        if (event instanceof FirebaseAnalyticsScreenAbstract) {
            throw new AnalyticsException("A screen payload was sent as an event.");
        }
        new FirebaseAnalyticsSender(event).send();
    }
}
