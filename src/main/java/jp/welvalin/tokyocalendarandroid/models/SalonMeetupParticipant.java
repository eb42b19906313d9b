/*
 * Describes one member's participation in a meetup: identity, gender, profile image, join approval
 * status, sponsor flag, and fitness and activity statuses, most given as a code plus a display
 * name. All fields are fixed at construction except the join approval status code, which
 * setMeetupJoinApprovalStatusCode can overwrite in place.
 */
package jp.welvalin.tokyocalendarandroid.models;

public final class SalonMeetupParticipant {
    private final int salonMemberId;

    private final String nickname;

    private final int gender;

    private final String profileImagePath;

    /**
     * The only non-final field. Changing it through the setter leaves meetupJoinApprovalStatusName
     * at its original value, so the code and the name can disagree afterwards.
     */
    private int meetupJoinApprovalStatusCode;

    private final String meetupJoinApprovalStatusName;

    private final int ownSponsorFlag;

    private final int fitnessStatusCode;

    private final String fitnessStatusName;

    private final int salonMemberActivityStatusCode;

    private final String salonMemberActivityStatusName;

    public SalonMeetupParticipant(int salonMemberId, String nickname, int gender, String profileImagePath, int meetupJoinApprovalStatusCode, String meetupJoinApprovalStatusName, int ownSponsorFlag, int fitnessStatusCode, String fitnessStatusName, int salonMemberActivityStatusCode, String salonMemberActivityStatusName) {
        this.salonMemberId = salonMemberId;
        this.nickname = nickname;
        this.gender = gender;
        this.profileImagePath = profileImagePath;
        this.meetupJoinApprovalStatusCode = meetupJoinApprovalStatusCode;
        this.meetupJoinApprovalStatusName = meetupJoinApprovalStatusName;
        this.ownSponsorFlag = ownSponsorFlag;
        this.fitnessStatusCode = fitnessStatusCode;
        this.fitnessStatusName = fitnessStatusName;
        this.salonMemberActivityStatusCode = salonMemberActivityStatusCode;
        this.salonMemberActivityStatusName = salonMemberActivityStatusName;
    }

    public final int getFitnessStatusCode() {
        return this.fitnessStatusCode;
    }

    public final String getFitnessStatusName() {
        return this.fitnessStatusName;
    }

    public final int getGender() {
        return this.gender;
    }

    /**
     * Returns the male label only for gender 1. Every other value, including 0 or any unexpected
     * code, yields the female label.
     */
    public final String getGenderStr() {
        return getGender() == 1 ? "男性" : "女性";
    }

    public final int getMeetupJoinApprovalStatusCode() {
        return this.meetupJoinApprovalStatusCode;
    }

    public final String getMeetupJoinApprovalStatusName() {
        return this.meetupJoinApprovalStatusName;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final int getOwnSponsorFlag() {
        return this.ownSponsorFlag;
    }

    public final String getProfileImagePath() {
        return this.profileImagePath;
    }

    public final int getSalonMemberActivityStatusCode() {
        return this.salonMemberActivityStatusCode;
    }

    public final String getSalonMemberActivityStatusName() {
        return this.salonMemberActivityStatusName;
    }

    public final int getSalonMemberId() {
        return this.salonMemberId;
    }

    /**
     * Overwrites the stored code with no validation. Every reference to this instance sees the new
     * value.
     */
    public final void setMeetupJoinApprovalStatusCode(int meetupJoinApprovalStatusCode) {
        this.meetupJoinApprovalStatusCode = meetupJoinApprovalStatusCode;
    }
}
