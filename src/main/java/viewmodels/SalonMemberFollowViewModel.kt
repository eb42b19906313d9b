package viewmodels

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.SalonMemberFollow
import jp.welvalin.tokyocalendarandroid.models.SalonProfile
import jp.welvalin.tokyocalendarandroid.models.User
import jp.welvalin.tokyocalendarandroid.network.SalonRequests

/**
 * The members a salon member follows or is followed by, page by page (SalonMemberFollowListActivity),
 * and following or unfollowing one of them. The loaded profiles are kept in list order, so a row's
 * position tells which profile a follow tap is about.
 */
class SalonMemberFollowViewModel : ViewModel() {
    private val api get() = SalonRequests.api
    private val profiles = mutableListOf<SalonProfile>()

    /** followListType 10 lists whom salonMemberId follows, 0 who follows them; page 1 starts over. */
    fun fetchFollowList(salonMemberId: Int, selfSalonMemberId: Int, followListType: Int, page: Int): Observable<SalonMemberFollow> =
        api.searchSalonMemberFollows(
            SalonRequests.params(
                "salon_member_id" to salonMemberId,
                "self_salon_member_id" to selfSalonMemberId,
                "follow_count_flag" to followListType,
                "page_no" to page
            )
        ).doOnSuccess {
            synchronized(profiles) {
                if (page == 1) profiles.clear()
                profiles.addAll(it.salonProfiles)
            }
        }.observeOn(AndroidSchedulers.mainThread()).toObservable()

    /**
     * Follows the member of the row at position, or unfollows them when followed already
     * (followCode 10); the stored profile takes the new state once the server has answered.
     */
    fun followSalonMember(salonMemberId: Int, followedSalonMemberId: Int, position: Int): Observable<General> {
        val profile = synchronized(profiles) { profiles.getOrNull(position)?.takeIf { it.id == followedSalonMemberId } }
        val newCode = if (profile?.followCode == FOLLOWING) NOT_FOLLOWING else FOLLOWING
        return api.registSalonMemberFollow(
            SalonRequests.params("salon_member_id" to salonMemberId, "followed_salon_member_id" to followedSalonMemberId, "follow_flag" to newCode)
        ).doOnSuccess { profile?.followCode = newCode }.observeOn(AndroidSchedulers.mainThread()).toObservable()
    }

    /** The viewer with their salon member id, fetched again after they register for the salon. */
    fun fetchUser(memberId: Int, deviceId: String, deviceToken: String): Observable<User> =
        api.searchSalonMember(SalonRequests.params("member_id" to memberId, "device_id" to deviceId, "device_token" to deviceToken))
            .observeOn(AndroidSchedulers.mainThread()).toObservable()

    private companion object {
        const val FOLLOWING = 10
        const val NOT_FOLLOWING = 0
    }
}
