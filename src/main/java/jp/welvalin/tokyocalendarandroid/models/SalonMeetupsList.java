/*
 * Wraps the meetup list read from the JSON key meetups. The constructor stores the list and the
 * getter returns that same reference.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *　サロンミートアップリスト
 */
public final class SalonMeetupsList {
    @SerializedName("meetups")
    private final List<SalonMeetup> salonMeetups;

    public SalonMeetupsList(List<SalonMeetup> salonMeetups) {
        this.salonMeetups = salonMeetups;
    }

    public final List<SalonMeetup> getSalonMeetups() {
        return this.salonMeetups;
    }
}
