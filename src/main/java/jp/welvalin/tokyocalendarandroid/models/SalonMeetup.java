/*
 * Describes a single meetup for display: identity, owning salon and member, name, image, place,
 * description, join conditions, recruitment status and approval status. Besides returning stored
 * values, it derives a date-confirmed flag from the split start parts. It also builds display
 * strings by appending a fixed suffix to the month, day or time. The derived getters recompute on
 * each call from fields that never change after construction, so their results are stable for a
 * given object.
 */
package jp.welvalin.tokyocalendarandroid.models;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * One meetup within a salon. Eleven String arguments go through Intrinsics.checkNotNullParameter by name. The start is held
 * both whole and split into month, day and time strings, which the Str getters decorate for
 * display.
 */
public final class SalonMeetup {
    private final String joinConditions;
    /**
     * meetupId, salonId and salonMemberId are plain ints taken as given, and no check ties salonId
     * to salonName.
     */
    private final int meetupId;
    private final String meetupDescription;
    private final String meetupImagePath;
    private final int meetupJoinApprovalStatusCode;
    private final String meetupName;
    private final String meetupPlace;
    /**
     * The whole start value and its three parts are stored separately and never compared, so
     * nothing guarantees they describe the same moment.
     */
    private final String meetupStartAt;
    private final String meetupStartAtDay;
    private final String meetupStartAtMonth;
    private final String meetupStartAtTime;
    /**
     * recruitmentStatusCode and recruitmentStatusName arrive separately. Only the name is
     * null-checked, and nothing keeps the two in step.
     */
    private final int recruitmentStatusCode;
    private final String recruitmentStatusName;
    private final int salonId;
    private final String salonName;
    private final int salonMemberId;

    public SalonMeetup(int meetupId, int salonId, String salonName, int salonMemberId, String meetupName,
            String meetupImagePath, String meetupStartAt, String meetupStartAtMonth, String meetupStartAtDay,
            String meetupStartAtTime, String meetupPlace, String meetupDescription, String joinConditions,
            int recruitmentStatusCode, String recruitmentStatusName, int meetupJoinApprovalStatusCode) {
        Intrinsics.checkNotNullParameter(salonName, "salonName");
        Intrinsics.checkNotNullParameter(meetupName, "meetupName");
        Intrinsics.checkNotNullParameter(meetupImagePath, "meetupImagePath");
        Intrinsics.checkNotNullParameter(meetupStartAt, "meetupStartAt");
        Intrinsics.checkNotNullParameter(meetupStartAtMonth, "meetupStartAtMonth");
        Intrinsics.checkNotNullParameter(meetupStartAtDay, "meetupStartAtDay");
        Intrinsics.checkNotNullParameter(meetupStartAtTime, "meetupStartAtTime");
        Intrinsics.checkNotNullParameter(meetupPlace, "meetupPlace");
        Intrinsics.checkNotNullParameter(meetupDescription, "meetupDescription");
        Intrinsics.checkNotNullParameter(joinConditions, "joinConditions");
        Intrinsics.checkNotNullParameter(recruitmentStatusName, "recruitmentStatusName");
        this.meetupId = meetupId;
        this.salonId = salonId;
        this.salonName = salonName;
        this.salonMemberId = salonMemberId;
        this.meetupName = meetupName;
        this.meetupImagePath = meetupImagePath;
        this.meetupStartAt = meetupStartAt;
        this.meetupStartAtMonth = meetupStartAtMonth;
        this.meetupStartAtDay = meetupStartAtDay;
        this.meetupStartAtTime = meetupStartAtTime;
        this.meetupPlace = meetupPlace;
        this.meetupDescription = meetupDescription;
        this.joinConditions = joinConditions;
        this.recruitmentStatusCode = recruitmentStatusCode;
        this.recruitmentStatusName = recruitmentStatusName;
        this.meetupJoinApprovalStatusCode = meetupJoinApprovalStatusCode;
    }

    public final String getJoinConditions() {
        return this.joinConditions;
    }

    public final int getMeetupDateConfirmedFlag() {
        // Returns 1 only when both day and month are non-empty, since TextUtils.isEmpty treats
        // null and "" alike. Month "4" with day "" gives 0. The time part is not consulted, so a
        // meetup with a month and day but no time still counts as confirmed.
        return (TextUtils.isEmpty(this.meetupStartAtDay) || TextUtils.isEmpty(this.meetupStartAtMonth)) ? 0 : 1;
    }

    public final String getMeetupDescription() {
        return this.meetupDescription;
    }

    public final int getMeetupId() {
        return this.meetupId;
    }

    public final String getMeetupImagePath() {
        return this.meetupImagePath;
    }

    public final int getMeetupJoinApprovalStatusCode() {
        return this.meetupJoinApprovalStatusCode;
    }

    public final String getMeetupName() {
        return this.meetupName;
    }

    public final String getMeetupPlace() {
        return this.meetupPlace;
    }

    public final String getMeetupStartAt() {
        return this.meetupStartAt;
    }

    public final String getMeetupStartAtDay() {
        return this.meetupStartAtDay;
    }

    public final String getMeetupStartAtDayStr() {
        // Appends the day suffix without checking the flag: day "15" gives "15日", and an empty day
        // gives just "日".
        return this.meetupStartAtDay + "日";
    }

    public final String getMeetupStartAtMonth() {
        return this.meetupStartAtMonth;
    }

    public final String getMeetupStartAtMonthStr() {
        // Month "4" gives "4月". A null field, possible only if the constructor was bypassed, would
        // give "null月" through string concatenation.
        return this.meetupStartAtMonth + "月";
    }

    public final String getMeetupStartAtTime() {
        return this.meetupStartAtTime;
    }

    public final String getMeetupStartAtTimeFrom() {
        // Marks the time as a starting point: "19:00" gives "19:00〜".
        return this.meetupStartAtTime + "〜";
    }

    public final int getRecruitmentStatusCode() {
        return this.recruitmentStatusCode;
    }

    public final String getRecruitmentStatusName() {
        return this.recruitmentStatusName;
    }

    public final int getSalonId() {
        return this.salonId;
    }

    public final int getSalonMemberId() {
        return this.salonMemberId;
    }

    public final String getSalonName() {
        return this.salonName;
    }
}
