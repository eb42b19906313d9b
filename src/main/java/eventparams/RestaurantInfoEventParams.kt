package eventparams

import analytics.Analytics.AnalyticsParam
import analyticsparams.AnalyticsParams

/** The parameters of a tap on a restaurant of the search results. */
object RestaurantInfoEventParams {

    /** The restaurant's id and name, and the viewer's bookmark id of it (0 when not bookmarked). */
    @JvmStatic
    fun generateRestaurantInfoMap(restaurantId: Int, bookmarkId: Int, restaurantName: String): HashMap<AnalyticsParam, String> =
        AnalyticsParams.restaurantParams(restaurantId, restaurantName).apply {
            put(AnalyticsParam.BOOKMARK_ID, bookmarkId.toString())
        }
}
