package ve

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import jp.welvalin.tokyocalendarandroid.models.SalonDetailList
import jp.welvalin.tokyocalendarandroid.models.SalonTopic
import jp.welvalin.tokyocalendarandroid.models.User
import jp.welvalin.tokyocalendarandroid.network.SalonRequests

/** One salon: its detail (topics, meetups, members), its own topic and the viewer (SalonDetailActivity). */
class SalonDetailViewModel : ViewModel() {
    private val api get() = SalonRequests.api

    /** topicCount is how many topics the screen shows per row, and so how many it asks for. */
    fun fetchSalonDetail(salonId: Int, topicCount: Int, salonMemberId: Int): Observable<SalonDetailList> =
        api.searchSalonDetail(SalonRequests.params("salon_id" to salonId, "per_page_limit" to topicCount, "salon_member_id" to salonMemberId))
            .observeOn(AndroidSchedulers.mainThread()).toObservable()

    fun fetchUser(memberId: Int, deviceId: String, deviceToken: String): Observable<User> =
        api.searchSalonMember(SalonRequests.params("member_id" to memberId, "device_id" to deviceId, "device_token" to deviceToken))
            .observeOn(AndroidSchedulers.mainThread()).toObservable()

    fun fetchSalonTopic(salonId: Int, salonMemberId: Int): Observable<SalonTopic> =
        api.searchSalonTopic(SalonRequests.params("salon_id" to salonId, "salon_member_id" to salonMemberId))
            .observeOn(AndroidSchedulers.mainThread()).toObservable()
}
