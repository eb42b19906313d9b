package app.analytics;

import app.support.AnalyticsException;
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEventAbstract;
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEventInterface;

/**
 * Sends one screen payload. An event payload handed here is refused, so events go only through
 * AnalyticsEventTask.
 */
public final class AnalyticsScreenTask {
    private final FirebaseAnalyticsEventInterface screenEvent;

    public AnalyticsScreenTask(FirebaseAnalyticsEventInterface screenEvent) {
        this.screenEvent = screenEvent;
    }

    public void send() throws AnalyticsException {
        if (screenEvent instanceof FirebaseAnalyticsEventAbstract) {
            throw new AnalyticsException("An event payload was sent as a screen.");
        }
        new FirebaseAnalyticsSender(screenEvent).send();
    }
}
