/*
 * Builds the analytics parameters for a situation: a new map holding only the situation id under
 * SITUATION_ID, made through one shared instance.
 */
package qf;

import java.util.HashMap;

import analytics.Analytics;

/** Analytics parameters naming the restaurant situation tapped. */
public final class SituationParamsFactory {
    public static final SituationParamsFactory instance = new SituationParamsFactory();

    private SituationParamsFactory() {
    }

    public HashMap<Analytics.AnalyticsParam, String> create(int situationId) {
        HashMap<Analytics.AnalyticsParam, String> params = new HashMap<>();
        // The id is stored as decimal text, so 12 becomes "12".
        params.put(Analytics.AnalyticsParam.SITUATION_ID, String.valueOf(situationId));
        return params;
    }
}
