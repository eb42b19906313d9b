package eventparams

import analytics.Analytics.AnalyticsParam
import android.content.Context
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.search.AreaOrPlace
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOptionInfo

/** The parameters of a restaurant search by conditions. */
object SearchRestaurantEventParams {

    /**
     * The area (its name, or "near by" for a search around the current location), the free word and
     * shop name when given, the chosen genre ids joined by commas, the sort code and the page.
     */
    @JvmStatic
    fun generateSearchConditionMap(
        areaOrPlace: AreaOrPlace,
        optionInfo: SearchRestaurantOptionInfo,
        isNearBy: Boolean,
        sortCode: Int,
        page: Int,
        context: Context
    ): HashMap<AnalyticsParam, String> {
        val params = HashMap<AnalyticsParam, String>()
        val areaName = if (isNearBy) context.getString(R.string.search_restaurant_near_by) else areaOrPlace.name
        if (areaName.isNotEmpty()) params[AnalyticsParam.AREA_NAME] = areaName
        params[AnalyticsParam.IS_NEAR_BY] = isNearBy.toString()
        if (optionInfo.freeWord.isNotEmpty()) params[AnalyticsParam.FREE_WORD] = optionInfo.freeWord
        if (optionInfo.restaurantWord.isNotEmpty()) params[AnalyticsParam.RESTAURANT_WORD] = optionInfo.restaurantWord
        if (optionInfo.genreOptions.isNotEmpty()) {
            params[AnalyticsParam.GENRE_IDS] = optionInfo.genreOptions.joinToString(",") { it.id.toString() }
        }
        params[AnalyticsParam.SORT_CODE] = sortCode.toString()
        params[AnalyticsParam.PAGE_NO] = page.toString()
        return params
    }
}
