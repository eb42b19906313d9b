package app.tracking;

import java.util.EnumMap;
import java.util.Map;

import analytics.Analytics;

/**
 * Parameters of the movie playback events (start and end of an article's YouTube movie).
 */
public final class MovieTracking {

    private MovieTracking() {
    }

    /** The movie's YouTube id under MOVIE_ID. */
    public static Map<Analytics.AnalyticsParam, String> buildParams(String videoId) {
        Map<Analytics.AnalyticsParam, String> params = new EnumMap<>(Analytics.AnalyticsParam.class);
        params.put(Analytics.AnalyticsParam.MOVIE_ID, videoId);
        return params;
    }
}
