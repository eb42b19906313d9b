package analyticsparams;

import java.util.HashMap;

import analytics.Analytics.AnalyticsParam;

/**
 * Builds the parameter maps that go with the screen and event logs of analytics.Analytics. Keys
 * are AnalyticsParam constants and values are strings, as Analytics sends them.
 */
public final class AnalyticsParams {

    public static final AnalyticsParams instance = new AnalyticsParams();

    private AnalyticsParams() {
    }

    /** One photo of an article part; photoNo counts from 1. */
    public HashMap<AnalyticsParam, String> photoParams(int articlePartId, int photoNo) {
        HashMap<AnalyticsParam, String> params = new HashMap<>();
        params.put(AnalyticsParam.ARTICLE_PART_ID, String.valueOf(articlePartId));
        params.put(AnalyticsParam.PAGE_NO, String.valueOf(photoNo));
        return params;
    }

    /** A restaurant screen, by the restaurant's id. */
    public static HashMap<AnalyticsParam, String> restaurantParams(int restaurantId) {
        HashMap<AnalyticsParam, String> params = new HashMap<>();
        params.put(AnalyticsParam.RESTAURANT_ID, String.valueOf(restaurantId));
        return params;
    }

    /** A restaurant screen, by the restaurant's id and name. */
    public static HashMap<AnalyticsParam, String> restaurantParams(int restaurantId, String restaurantName) {
        HashMap<AnalyticsParam, String> params = restaurantParams(restaurantId);
        params.put(AnalyticsParam.RESTAURANT_NAME, restaurantName);
        return params;
    }
}
