// Stand-in for Google Analytics v4's Tracker (not served here): one per tracking id.
package com.google.android.gms.analytics;

public class Tracker {

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }
}
