/*
 * Contract for anything logged to analytics: an event name plus a parameter Bundle built on
 * demand.
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

import android.os.Bundle;

public interface FirebaseAnalyticsEventInterface {
    Bundle build();

    String getEventName();
}
