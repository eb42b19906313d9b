/*
 * Lists and deletes the comments of a salon meetup through SalonRequests.api. Both calls return a
 * Single subscribed on the io scheduler and share no state, so a list can be fetched again after a
 * delete.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupCommentsList
import jp.welvalin.tokyocalendarandroid.network.SalonRequests

/** The comments of a salon meetup (SalonMeetupCommentActivity). */
class SalonMeetupCommentViewModel : ViewModel() {
    /**
     * A getter, so every call reads SalonRequests.api at call time.
     */
    private val api get() = SalonRequests.api

    /** commentId 0 lists the whole thread; another id lists that comment only. */
    fun fetchComments(salonId: Int, meetupId: Int, commentId: Int): Single<SalonMeetupCommentsList> =
        api.searchSalonMeetupComments(SalonRequests.params("salon_id" to salonId, "meetup_id" to meetupId, "comment_id" to commentId))
            .subscribeOn(Schedulers.io())

    /**
     * Deletes by comment id only; salon and meetup are not sent.
     */
    fun deleteComment(commentId: Int): Single<General> =
        api.deleteSalonComment(SalonRequests.params("comment_id" to commentId)).subscribeOn(Schedulers.io())
}
