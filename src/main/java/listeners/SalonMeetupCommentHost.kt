package listeners

import jp.welvalin.tokyocalendarandroid.models.SalonMeetupComment

/** The meetup comment screen as its comment rows see it: a tap on a commenter opens their profile. */
interface SalonMeetupCommentHost {
    fun onMemberClicked(salonMeetupComment: SalonMeetupComment)
}
