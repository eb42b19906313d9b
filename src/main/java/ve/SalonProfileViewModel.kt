/*
 * Wraps each salon profile request in an RxJava Observable whose result is delivered on the
 * Android main thread. Each method builds a parameter map with SalonRequests.params from named
 * pairs, calls one endpoint on the shared SalonRequests api, switches delivery with observeOn, and
 * turns the single reply into an Observable. The view model keeps no state between calls, so
 * requests can be made in any order.
 */
package ve

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.SalonProfile
import jp.welvalin.tokyocalendarandroid.models.User
import jp.welvalin.tokyocalendarandroid.network.SalonRequests

/** A salon member's profile, following them, and their comment history (SalonProfileActivity). */
class SalonProfileViewModel : ViewModel() {
    /**
     * A getter, not a stored value, so every call reads SalonRequests.api again at the moment it
     * is made.
     */
    private val api get() = SalonRequests.api

    /** The profile of profileSalonMemberId as the viewer (selfSalonMemberId, 0 if none) sees it. */
    fun getSalonProfile(profileSalonMemberId: Int, selfSalonMemberId: Int): Observable<SalonProfile> =
        api.searchSalonProfile(SalonRequests.params("salon_member_id" to profileSalonMemberId, "self_salon_member_id" to selfSalonMemberId))
            .observeOn(AndroidSchedulers.mainThread()).toObservable()

    /**
     * The same member request the salon detail and meetup view models send; deviceId and
     * deviceToken travel with memberId as device_id and device_token.
     */
    fun getUser(memberId: Int, deviceId: String, deviceToken: String): Observable<User> =
        api.searchSalonMember(SalonRequests.params("member_id" to memberId, "device_id" to deviceId, "device_token" to deviceToken))
            .observeOn(AndroidSchedulers.mainThread()).toObservable()

    /** followType 10 follows followedSalonMemberId, 0 unfollows. */
    fun updateFollow(salonMemberId: Int, followedSalonMemberId: Int, followType: Int): Observable<General> =
        api.registSalonMemberFollow(
            SalonRequests.params("salon_member_id" to salonMemberId, "followed_salon_member_id" to followedSalonMemberId, "follow_flag" to followType)
        ).observeOn(AndroidSchedulers.mainThread()).toObservable()

    /**
     * The four values go out as separate keys; reactionKind is sent unchanged as
     * reaction_kind_code.
     */
    fun sendCommentReaction(deviceToken: String, commentId: Int, reactionKind: Int, reactionSalonMemberId: Int): Observable<General> =
        api.registSalonCommentReaction(
            SalonRequests.params("device_token" to deviceToken, "comment_id" to commentId, "reaction_kind_code" to reactionKind, "reaction_salon_member_id" to reactionSalonMemberId)
        ).observeOn(AndroidSchedulers.mainThread()).toObservable()

    /**
     * Only the comment id is sent; the reply is a General, the same type the follow and reaction
     * requests return.
     */
    fun deleteComment(commentId: Int): Observable<General> =
        api.deleteSalonComment(SalonRequests.params("comment_id" to commentId))
            .observeOn(AndroidSchedulers.mainThread()).toObservable()
}
