/*
 * Builds restaurant search requests from the screen's choices and manages bookmarks through
 * RestaurantSearchApi, created lazily from ApiClient. searchRestaurants turns the location, area,
 * option lists, situation and sort into one positional parameter object. The bookmark calls each
 * take the authentication token. Search, by-ids lookup and bookmark delete subscribe on the io
 * scheduler; register and update return their Single without one.
 */
package viewmodels

import android.location.Location
import androidx.lifecycle.ViewModel
import app.api.ApiClient
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.welvalin.tokyocalendarandroid.models.UpdateRestaurantBookmark
import jp.welvalin.tokyocalendarandroid.models.search.AreaOrPlace
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOption
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOptionInfo
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantResultInfo
import jp.welvalin.tokyocalendarandroid.models.search.Situation
import jp.welvalin.tokyocalendarandroid.network.ParamsRestaurantBookmark
import jp.welvalin.tokyocalendarandroid.network.search.ParamsSearchRestaurant
import jp.welvalin.tokyocalendarandroid.network.search.ParamsWithRestaurantIds
import jp.welvalin.tokyocalendarandroid.network.search.RestaurantSearchApi

/** Restaurant search results and the bookmarks set on them (SearchRestaurantResultActivity). */
class SearchRestaurantResultViewModel : ViewModel() {
    /**
     * Created on first use and kept for this view model's lifetime.
     */
    private val api by lazy { ApiClient().createService(RestaurantSearchApi::class.java) }

    /**
     * Keeps the ids of selected options in list order; an empty list or one with nothing selected
     * gives an empty list, e.g. options 3, 5 and 8 with only 5 and 8 selected give [5, 8].
     */
    private fun List<SearchRestaurantOption>.selectedIds(): List<Int> = filter { it.isSelected }.map { it.id }

    /**
     * One page of the restaurants matching the chosen options. A near-by search sends the
     * location and no area; otherwise the area, station or landmark of areaOrPlace is sent. A
     * situation search narrows to that situation only.
     */
    fun searchRestaurants(
        memberId: Int,
        isPremiumMember: Boolean,
        page: Int,
        isNearBy: Boolean,
        location: Location?,
        areaOrPlace: AreaOrPlace?,
        searchOptionInfo: SearchRestaurantOptionInfo?,
        situation: Situation?,
        sortCode: Int,
        pageSize: Int
    ): Single<SearchRestaurantResultInfo> {
        // Without options (none came with the intent) nothing is narrowed beyond area and sort.
        val options = searchOptionInfo ?: SearchRestaurantOptionInfo()
        // Arguments are positional, so their order must match ParamsSearchRestaurant's
        // constructor. Near-by and area fields are exclusive: with isNearBy true and a null
        // location, latitude and longitude go out null and the area, station and landmark are
        // still null. Only the first selected term option is sent even when several are selected,
        // and a situation becomes a one-element list.
        val params = ParamsSearchRestaurant(
            memberId,
            isPremiumMember,
            page,
            isNearBy,
            if (isNearBy) location?.latitude else null,
            if (isNearBy) location?.longitude else null,
            if (isNearBy) null else areaOrPlace?.areaId,
            if (isNearBy) null else areaOrPlace?.railwayStationId,
            if (isNearBy) null else areaOrPlace?.landmarkId,
            options.openingHourOptions.selectedIds(),
            options.genreOptions.selectedIds(),
            options.budgetOptions.selectedIds(),
            options.seatPreferenceOptions.selectedIds(),
            situation?.let { listOf(it.id) } ?: emptyList(),
            null,
            options.characterOptions.selectedIds(),
            options.termOptions.firstOrNull { it.isSelected }?.id,
            options.freeWord,
            options.restaurantWord,
            sortCode,
            pageSize
        )
        // Subscribes on io; the caller decides where to observe.
        return api.searchRestaurants(params).subscribeOn(Schedulers.io())
    }

    /**
     * A null id list is sent as an empty list.
     */
    fun searchRestaurantsByIds(memberId: Int, restaurantIds: List<Int>?): Single<SearchRestaurantResultInfo> =
        api.searchRestaurantsByIds(ParamsWithRestaurantIds(memberId, restaurantIds.orEmpty())).subscribeOn(Schedulers.io())

    /**
     * No scheduler is set here, so the caller picks where it subscribes.
     */
    fun registerBookmark(authenticationToken: String, restaurantId: Int, bookmarkKind: Int, memo: String): Single<UpdateRestaurantBookmark> =
        api.registRestaurantBookmark(ParamsRestaurantBookmark(authenticationToken, restaurantId, bookmarkKind, memo))

    /** Moves a bookmark to another kind (e.g. "wish to visit" to "visited"). */
    fun updateVisitBookmark(authenticationToken: String, restaurantId: Int, bookmarkId: Int, bookmarkKind: Int, memo: String): Single<UpdateRestaurantBookmark> =
        api.updateRestaurantBookmark(ParamsRestaurantBookmark(authenticationToken, bookmarkId, true, restaurantId, bookmarkKind, memo))

    /**
     * Same update call as updateVisitBookmark, but with the flag false and an empty memo in place
     * of true and the given memo.
     */
    fun deleteBookmark(authenticationToken: String, bookmarkId: Int, restaurantId: Int, bookmarkKind: Int): Single<UpdateRestaurantBookmark> =
        api.updateRestaurantBookmark(ParamsRestaurantBookmark(authenticationToken, bookmarkId, false, restaurantId, bookmarkKind, ""))
            .subscribeOn(Schedulers.io())
}
