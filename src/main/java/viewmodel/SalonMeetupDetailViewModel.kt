/*
 * Builds the meetup screen's requests as RxJava Singles, each from a parameter map made by
 * SalonRequests.params and sent through the shared SalonRequests api. Each method only sets
 * subscribeOn to the io scheduler, so the caller decides when to subscribe and on which thread to
 * observe the result. The view model keeps no state between calls.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupDetail
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupParticipantsList
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupStatus
import jp.welvalin.tokyocalendarandroid.models.User
import jp.welvalin.tokyocalendarandroid.network.SalonRequests

/** A salon meetup, its participants and the join / approve / reject requests (SalonMeetupDetailActivity). */
class SalonMeetupDetailViewModel : ViewModel() {
    /**
     * A getter, so SalonRequests.api is read again on every call.
     */
    private val api get() = SalonRequests.api

    /**
     * The joining member goes as join_salon_member_id rather than salon_member_id, unlike the
     * other requests here.
     */
    fun join(meetupId: Int, salonMemberId: Int): Single<General> =
        api.registSalonMeetupParticipant(SalonRequests.params("meetup_id" to meetupId, "join_salon_member_id" to salonMemberId))
            .subscribeOn(Schedulers.io())

    /**
     * salonMemberId goes with meetup_id as salon_member_id, as in the participant list request
     * below.
     */
    fun getMeetupDetail(meetupId: Int, salonMemberId: Int): Single<SalonMeetupDetail> =
        api.searchSalonMeetupDetail(SalonRequests.params("meetup_id" to meetupId, "salon_member_id" to salonMemberId))
            .subscribeOn(Schedulers.io())

    /**
     * Keyed by salon, not by meetup: only salon_id and salon_member_id are sent.
     */
    fun getMeetupStatus(salonId: Int, salonMemberId: Int): Single<SalonMeetupStatus> =
        api.searchSalonMeetupStatus(SalonRequests.params("salon_id" to salonId, "salon_member_id" to salonMemberId))
            .subscribeOn(Schedulers.io())

    /**
     * Sends the same two keys as the detail request, to a different endpoint.
     */
    fun getMeetupParticipants(meetupId: Int, salonMemberId: Int): Single<SalonMeetupParticipantsList> =
        api.searchSalonMeetupParticipants(SalonRequests.params("meetup_id" to meetupId, "salon_member_id" to salonMemberId))
            .subscribeOn(Schedulers.io())

    /**
     * The same member request the salon profile and detail view models send, here as a Single
     * subscribed on the io scheduler.
     */
    fun getUser(memberId: Int, deviceId: String, deviceToken: String): Single<User> =
        api.searchSalonMember(SalonRequests.params("member_id" to memberId, "device_id" to deviceId, "device_token" to deviceToken))
            .subscribeOn(Schedulers.io())

    /** The host's answer to a join request, as meetup_join_approval_status_code. */
    fun updateParticipantStatus(meetupId: Int, salonMemberId: Int, statusCode: Int): Single<General> =
        api.updateSalonMeetupParticipantStatus(
            SalonRequests.params("meetup_id" to meetupId, "salon_member_id" to salonMemberId, "meetup_join_approval_status_code" to statusCode)
        ).subscribeOn(Schedulers.io())
}
