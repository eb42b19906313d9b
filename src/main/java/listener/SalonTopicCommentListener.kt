/*
 * Callbacks that a comment row or the topic header raises, and the implementer acts on them.
 * Comments and topics are passed whole, a salon only by its id and status, and a comment image
 * only by its path.
 */
package listener

import jp.welvalin.tokyocalendarandroid.models.SalonTopic
import jp.welvalin.tokyocalendarandroid.models.SalonTopicComment

/** What the topic comment lists and their header ask of SalonTopicCommentActivity. */
interface SalonTopicCommentListener {
    fun relaunchWithSortOrder(newSortOrder: Int)
    fun onCommentEditRequested(comment: SalonTopicComment)
    fun onCommentReaction(comment: SalonTopicComment, reactionKind: Int)
    fun onTopicFavoriteClicked(topic: SalonTopic)
    fun onTopicEditClicked(topic: SalonTopic)
    fun onSalonClicked(salonId: Int, salonStatus: Int)
    fun onCommentDeleteClicked(comment: SalonTopicComment)
    fun onSalonDetailClicked(topic: SalonTopic)
    fun onCommentOgpClicked(comment: SalonTopicComment)
    fun onTopicOgpClicked(topic: SalonTopic)
    fun onCommentImageClicked(imagePath: String)
}
