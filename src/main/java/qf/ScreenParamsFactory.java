/*
 * Builds the analytics parameters for a screen: a new map holding only the screen name under
 * PAGE_NAME, made through one shared instance.
 */
package qf;

import java.util.HashMap;

import analytics.Analytics;

/** Analytics parameters naming the screen an event happened on. */
public final class ScreenParamsFactory {
    public static final ScreenParamsFactory instance = new ScreenParamsFactory();

    private ScreenParamsFactory() {
    }

    /**
     * Each call returns a new map, so a caller may add further parameters to it.
     */
    public HashMap<Analytics.AnalyticsParam, String> create(String screenName) {
        HashMap<Analytics.AnalyticsParam, String> params = new HashMap<>();
        params.put(Analytics.AnalyticsParam.PAGE_NAME, screenName);
        return params;
    }
}
