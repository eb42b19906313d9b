package ve

import jp.welvalin.tokyocalendarandroid.models.SalonMeetup
import jp.welvalin.tokyocalendarandroid.models.SalonTopic

/** The salon detail screen as its pager and lists see it: page changes and taps on meetups and topics. */
interface SalonDetailView {
    fun onPageSelected(position: Int)
    fun onMeetupClicked(salonMeetup: SalonMeetup)
    fun onTopicClicked(salonTopic: SalonTopic)
}
