/*
 * Wraps the salon topic comment calls of SalonRequests.api: favouriting a topic, the viewer's
 * member record, comment pages or one comment, reactions and deletion. Each method builds its
 * request body from named pairs with SalonRequests.params and returns a Single that subscribes on
 * the io scheduler, leaving the caller to choose where to observe. No state is kept between calls,
 * so they can run in any order.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.welvalin.tokyocalendarandroid.models.ErrorMessage
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.SalonTopicCommentsList
import jp.welvalin.tokyocalendarandroid.models.User
import jp.welvalin.tokyocalendarandroid.network.SalonRequests

/** The comments of a salon topic (SalonTopicCommentActivity). */
class SalonTopicCommentViewModel : ViewModel() {
    /**
     * A getter, not a stored field, so each call reads SalonRequests.api afresh instead of keeping
     * the instance seen at construction.
     */
    private val api get() = SalonRequests.api

    /** favoriteKind 20 marks the topic as a favourite, 10 removes the mark. */
    fun setFavorite(salonTopicId: Int, salonMemberId: Int, favoriteKind: Int): Single<ErrorMessage> =
        api.registSalonTopicFavorite(
            SalonRequests.params("salon_topic_id" to salonTopicId, "salon_member_id" to salonMemberId, "favorite_kind_code" to favoriteKind)
        ).subscribeOn(Schedulers.io())

    fun fetchUser(memberId: Int, deviceId: String, deviceToken: String): Single<User> =
        api.searchSalonMember(SalonRequests.params("member_id" to memberId, "device_id" to deviceId, "device_token" to deviceToken))
            .subscribeOn(Schedulers.io())

    /**
     * Same endpoint as getCommentsById, but keyed by page number and sort order instead of a
     * comment id.
     */
    fun getComments(salonMemberId: Int, salonTopicId: Int, pageNo: Int, sortOrder: Int): Single<SalonTopicCommentsList> =
        api.searchSalonTopicComments(
            SalonRequests.params("salon_member_id" to salonMemberId, "salon_topic_id" to salonTopicId, "page_no" to pageNo, "sort_order" to sortOrder)
        ).subscribeOn(Schedulers.io())

    /** The one comment (with its topic) that a notice or a timeline entry points at. */
    fun getCommentsById(salonMemberId: Int, salonTopicId: Int, salonTopicCommentId: Int): Single<SalonTopicCommentsList> =
        api.searchSalonTopicComments(
            SalonRequests.params("salon_member_id" to salonMemberId, "salon_topic_id" to salonTopicId, "salon_topic_comment_id" to salonTopicCommentId)
        ).subscribeOn(Schedulers.io())

    /**
     * salonMemberId goes out as reaction_salon_member_id, the member who reacts, and reactionKind
     * as reaction_kind_code.
     */
    fun sendReaction(deviceToken: String, commentId: Int, reactionKind: Int, salonMemberId: Int): Single<General> =
        api.registSalonCommentReaction(
            SalonRequests.params("device_token" to deviceToken, "comment_id" to commentId, "reaction_kind_code" to reactionKind, "reaction_salon_member_id" to salonMemberId)
        ).subscribeOn(Schedulers.io())

    /**
     * Deletes by comment id alone; the request is the same as
     * SalonMeetupCommentViewModel.deleteComment sends.
     */
    fun deleteComment(commentId: Int): Single<General> =
        api.deleteSalonComment(SalonRequests.params("comment_id" to commentId)).subscribeOn(Schedulers.io())
}
