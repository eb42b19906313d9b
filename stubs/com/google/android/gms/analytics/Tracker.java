// Stand-in for Google Analytics v4's Tracker (not served here): one per tracking id. It keeps the
// screen name set on it and hands each hit, with its own parameters added, to GoogleAnalytics, which
// keeps it until dispatch (no analytics service is reached here).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final GoogleAnalytics analytics;
    private final Map<String, String> params = new HashMap<>();

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        params.put("&tid", trackingId);
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> merged = new HashMap<>(params);
        if (hit != null) {
            merged.putAll(hit);
        }
        if (merged.get("&t") == null) {
            // A hit without a type is dropped, as the library does.
            return;
        }
        analytics.queue(merged);
    }
}
