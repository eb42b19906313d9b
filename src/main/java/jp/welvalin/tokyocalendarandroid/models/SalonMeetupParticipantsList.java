/*
 * Wraps the participant list of a meetup response. Gson maps the JSON key meetupSalonMembers onto
 * the field, and the single getter hands back that same list reference.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * サロンミートアップ参加者リスト
 */
public final class SalonMeetupParticipantsList {
    @SerializedName("meetupSalonMembers")
    private final List<SalonMeetupParticipant> salonMeetupParitipants;

    public SalonMeetupParticipantsList(List<SalonMeetupParticipant> salonMeetupParitipants) {
        this.salonMeetupParitipants = salonMeetupParitipants;
    }

    public final List<SalonMeetupParticipant> getSalonMeetupParticipants() {
        return this.salonMeetupParitipants;
    }
}
