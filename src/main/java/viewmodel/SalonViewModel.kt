/*
 * Fetches what the salon top screen shows from SalonRequests.api: the salons for a member and
 * device, favourite topics, newly registered members, popular topic creators, popular topics and
 * the member's salon status. Every method returns a Single subscribed on the io scheduler and
 * keeps no state, so the screen may start them together in any order.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.welvalin.tokyocalendarandroid.models.SalonInfosList
import jp.welvalin.tokyocalendarandroid.models.SalonNewRegisteredSalonMembersList
import jp.welvalin.tokyocalendarandroid.models.SalonPopularTopicCreatorRankingList
import jp.welvalin.tokyocalendarandroid.models.SalonTopicFavInfosList
import jp.welvalin.tokyocalendarandroid.models.User
import jp.welvalin.tokyocalendarandroid.network.SalonRequests

/** The salon top (SalonActivity): salons and topics, favourites, new members and rankings. */
class SalonViewModel : ViewModel() {
    /**
     * Read on every access rather than stored, so a replaced SalonRequests.api is picked up by the
     * next call.
     */
    private val api get() = SalonRequests.api

    fun fetchSalonInfos(memberId: Int, deviceId: String): Single<SalonInfosList> =
        api.searchSalonInfos(SalonRequests.params("member_id" to memberId, "device_id" to deviceId))
            .subscribeOn(Schedulers.io())

    fun fetchFavoriteTopics(salonMemberId: Int, memberId: Int): Single<SalonTopicFavInfosList> =
        api.searchSalonTopicFavorites(SalonRequests.params("salon_member_id" to salonMemberId, "member_id" to memberId))
            .subscribeOn(Schedulers.io())

    /**
     * Sends an empty parameter set, so the result carries no viewer identifiers;
     * fetchPopularTopicCreators does the same.
     */
    fun fetchNewRegisteredSalonMembers(): Single<SalonNewRegisteredSalonMembersList> =
        api.searchSalonNewRegisteredMembers(SalonRequests.params()).subscribeOn(Schedulers.io())

    fun fetchPopularTopicCreators(): Single<SalonPopularTopicCreatorRankingList> =
        api.searchSalonPopularTopicCreators(SalonRequests.params()).subscribeOn(Schedulers.io())

    /**
     * Returns the same SalonInfosList type as fetchSalonInfos, so both can feed one kind of list.
     */
    fun fetchPopularTopics(memberId: Int): Single<SalonInfosList> =
        api.searchSalonPopularTopics(SalonRequests.params("member_id" to memberId)).subscribeOn(Schedulers.io())

    /** The user with its salon member id, which stays 0 until the user registers for the salon. */
    fun fetchSalonMemberStatus(memberId: Int, deviceId: String, deviceToken: String): Single<User> =
        api.searchSalonMember(SalonRequests.params("member_id" to memberId, "device_id" to deviceId, "device_token" to deviceToken))
            .subscribeOn(Schedulers.io())
}
