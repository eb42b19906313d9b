/*
 * Loads every recommended situation for a member through RestaurantSearchApi, created lazily on
 * first use, as a Single subscribed on the io scheduler.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.api.ApiClient
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.welvalin.tokyocalendarandroid.models.search.SituationArchive
import jp.welvalin.tokyocalendarandroid.network.search.ParamsSearchAreaWithKeyword
import jp.welvalin.tokyocalendarandroid.network.search.RestaurantSearchApi

/** All recommended situations of the restaurant search (SituationArchiveActivity). */
class SituationArchiveViewModel : ViewModel() {
    private val api by lazy { ApiClient().createService(RestaurantSearchApi::class.java) }

    /**
     * Reuses the area-with-keyword parameter type, filling the keyword slot with an empty string;
     * memberId is the only input.
     */
    fun fetchSituationArchive(memberId: Int): Single<SituationArchive> =
        api.searchRestaurantSituationArchive(ParamsSearchAreaWithKeyword(memberId, "")).subscribeOn(Schedulers.io())
}
