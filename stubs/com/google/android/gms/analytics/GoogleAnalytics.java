// Stand-in for Google Analytics v4 (play-services-analytics, not served here): hands out trackers
// that keep their hits in memory until dispatched. Only the members the app calls are here.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private int localDispatchPeriod = 1800;

    private final List<Map<String, String>> pendingHits = new ArrayList<>();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** Seconds between dispatches of queued hits. */
    public void setLocalDispatchPeriod(int seconds) {
        localDispatchPeriod = seconds;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    /** Keeps a tracker's hit until it is dispatched. */
    synchronized void queue(Map<String, String> hit) {
        pendingHits.add(hit);
    }
}
