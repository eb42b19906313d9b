/*
 * Loads the choosable options of the restaurant search for a member through RestaurantSearchApi.
 * Unlike the salon view models, the returned Single has no scheduler set.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.api.ApiClient
import io.reactivex.rxjava3.core.Single
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOptionInfo
import jp.welvalin.tokyocalendarandroid.network.search.ParamsSearchAreaWithKeyword
import jp.welvalin.tokyocalendarandroid.network.search.RestaurantSearchApi

/** The option screen of the restaurant search (SearchRestaurantSetOptionFragment). */
class SearchRestaurantOptionViewModel : ViewModel() {
    /**
     * Built from ApiClient on the first fetch and then kept for the life of this view model.
     */
    private val api by lazy { ApiClient().createService(RestaurantSearchApi::class.java) }

    /** The caller picks the schedulers. */
    fun fetchSearchOptionInfo(memberId: Int): Single<SearchRestaurantOptionInfo> =
        api.searchRestaurantOptions(ParamsSearchAreaWithKeyword(memberId, ""))
}
