package viewmodel

import jp.welvalin.tokyocalendarandroid.models.SalonMeetupParticipant

/** Taps on a meetup's participant rows; the host approves or rejects a request with a status code. */
interface SalonMeetupParticipantListener {
    fun onApproveClick(salonMeetupParticipant: SalonMeetupParticipant, code: Int)
    fun onRejectClick(salonMeetupParticipant: SalonMeetupParticipant, code: Int)
    fun onParticipantClick(salonMeetupParticipant: SalonMeetupParticipant)
}
