/*
 * Looks up the restaurant areas or places that match a keyword for a member.
 */
package searchviewmodels

import androidx.lifecycle.ViewModel
import app.api.ApiClient
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.welvalin.tokyocalendarandroid.models.search.AreaOrPlace
import jp.welvalin.tokyocalendarandroid.network.search.ParamsSearchAreaWithKeyword
import jp.welvalin.tokyocalendarandroid.network.search.RestaurantSearchApi

/** The area picker of the restaurant search (SearchAreaActivity). */
class SearchAreaViewModel : ViewModel() {
    /**
     * The API service is built on first use and then kept.
     */
    private val api by lazy { ApiClient().createService(RestaurantSearchApi::class.java) }

    /**
     * Subscribing runs the request on the io scheduler, so results also arrive there.
     */
    fun getAreas(memberId: Int, keyword: String): Single<List<AreaOrPlace>> =
        api.searchRestaurantAreas(ParamsSearchAreaWithKeyword(memberId, keyword)).subscribeOn(Schedulers.io())
}
