/*
 * Fetches the recommended situations for the stored member through RestaurantSearchApi, which is
 * created on the first call. The request is subscribed on the io scheduler.
 */
package af

import androidx.lifecycle.ViewModel
import app.api.ApiClient
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.welvalin.tokyocalendarandroid.models.RecommendSituation
import jp.welvalin.tokyocalendarandroid.network.search.ParamsSearchAreaWithKeyword
import jp.welvalin.tokyocalendarandroid.network.search.RestaurantSearchApi
import preferences.AppPreferences

/** The recommended restaurant situations of the expanding bottom sheet, for the signed-in member. */
class RecommendSituationViewModel : ViewModel() {
    private val api by lazy { ApiClient().createService(RestaurantSearchApi::class.java) }

    fun getRecommendSituation(): Observable<RecommendSituation> {
        // When no member id is stored, 0 is sent.
        val memberId = AppPreferences.getInstance().getInt(AppPreferences.PrefKey.MEMBER_ID, 0)
        return api.searchRestaurantRecommendSituation(ParamsSearchAreaWithKeyword(memberId, ""))
            .subscribeOn(Schedulers.io())
            .toObservable()
    }
}
