package eventparams

import analytics.Analytics.AnalyticsParam
import android.content.Context

/** The parameters of a restaurant search by restaurant ids (a link naming the restaurants). */
object RestaurantIdsEventParams {

    /** RESTAURANT_ID holds the ids in order, joined by commas. */
    @JvmStatic
    fun generateRestaurantIdsMap(restaurantIds: List<Int>, context: Context): HashMap<AnalyticsParam, String> =
        hashMapOf(AnalyticsParam.RESTAURANT_ID to restaurantIds.joinToString(","))
}
