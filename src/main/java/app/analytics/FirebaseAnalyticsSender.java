package app.analytics;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import app.support.AnalyticsException;
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEventInterface;

/**
 * Logs one payload to Firebase Analytics under the payload's own name ("event" or "screen"), with
 * the Bundle it builds. Any failure, such as Firebase not being initialised, comes back as an
 * AnalyticsException.
 */
public final class FirebaseAnalyticsSender {
    private final FirebaseAnalyticsEventInterface payload;

    public FirebaseAnalyticsSender(FirebaseAnalyticsEventInterface payload) {
        this.payload = payload;
    }

    public void send() throws AnalyticsException {
        if (payload == null) {
            throw new AnalyticsException("Analytics payload is null.");
        }
        try {
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(payload.getEventName(), payload.build());
        } catch (RuntimeException e) {
            throw new AnalyticsException("Failed to send " + payload.getEventName() + ": " + e.getMessage(), e);
        }
    }
}
