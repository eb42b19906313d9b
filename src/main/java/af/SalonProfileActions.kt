package af

import jp.welvalin.tokyocalendarandroid.models.SalonMeetup
import jp.welvalin.tokyocalendarandroid.models.SalonTopicCommentHistory

/** Taps on a salon profile's pages (comment history, images, meetups), handled by SalonProfileActivity. */
interface SalonProfileActions {
    fun onCommentReaction(history: SalonTopicCommentHistory?, reaction: Int)
    fun onMemberClicked(history: SalonTopicCommentHistory?)
    fun onTopicCommentClicked(commentId: Int, topicId: Int)
    fun onImageClicked(s: String?)
    fun onMeetupClicked(meetup: SalonMeetup?)
    fun onDeleteCommentClicked(history: SalonTopicCommentHistory?)
}
