/*
 * Represents a salon member's profile: identifiers, device id and token, member kind, nickname,
 * gender, self-introduction, image path, approval and activity status codes, and follow data. The
 * constructor sets every field once, except followCode, which setFollowCode can change in place.
 * getGenderType turns the numeric gender code into a display label.
 */
package jp.welvalin.tokyocalendarandroid.models;

public final class SalonProfile {
    private final int id;

    private final String deviceId;

    private final String deviceToken;

    private final int memberId;

    private final String salonMemberLabel;

    private final int salonMemberKindCode; // サロンメンバー種別コード

    private final String nickname;

    private final int gender; // 性別種別コード（1:男性）

    private final String selfIntroduction; // 自己紹介文

    private final String profileImagePath;

    private final int identificationApprovalStatusCode;

    private final int salonMemberActivityStatusCode;

    /**
     * The only mutable field. Updating it does not touch followCount or followedCount, which are
     * final, so the counts keep their constructed values.
     */
    private int followCode;

    private final int followCount;

    private final int followedCount;

    /**
     * Stores every argument as given, with no checks, so a null string argument comes back as null
     * from its getter.
     */
    public SalonProfile(int id, String deviceId, String deviceToken, int memberId, String salonMemberLabel, int salonMemberKindCode, String nickname, int gender, String selfIntroduction, String profileImagePath, int identificationApprovalStatusCode, int salonMemberActivityStatusCode, int followCode, int followCount, int followedCount) {
        this.id = id;
        this.deviceId = deviceId;
        this.deviceToken = deviceToken;
        this.memberId = memberId;
        this.salonMemberLabel = salonMemberLabel;
        this.salonMemberKindCode = salonMemberKindCode;
        this.nickname = nickname;
        this.gender = gender;
        this.selfIntroduction = selfIntroduction;
        this.profileImagePath = profileImagePath;
        this.identificationApprovalStatusCode = identificationApprovalStatusCode;
        this.salonMemberActivityStatusCode = salonMemberActivityStatusCode;
        this.followCode = followCode;
        this.followCount = followCount;
        this.followedCount = followedCount;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getDeviceToken() {
        return this.deviceToken;
    }

    public final int getFollowCode() {
        return this.followCode;
    }

    public final int getFollowCount() {
        return this.followCount;
    }

    public final int getFollowedCount() {
        return this.followedCount;
    }

    public final int getGender() {
        return this.gender;
    }

    /**
     * Applies the rule noted on the gender field: 1 gives the male label. Any other code,
     * including 0 or an unknown value, falls through to the female label.
     */
    public final String getGenderType() {
        return getGender() == 1 ? "男性" : "女性";
    }

    public final int getId() {
        return this.id;
    }

    public final int getIdentificationApprovalStatusCode() {
        return this.identificationApprovalStatusCode;
    }

    public final int getMemberId() {
        return this.memberId;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getProfileImagePath() {
        return this.profileImagePath;
    }

    public final int getSalonMemberActivityStatusCode() {
        return this.salonMemberActivityStatusCode;
    }

    public final int getSalonMemberKindCode() {
        return this.salonMemberKindCode;
    }

    public final String getSalonMemberLabel() {
        return this.salonMemberLabel;
    }

    public final String getSelfIntroduction() {
        return this.selfIntroduction;
    }

    /**
     * Overwrites followCode without validation. The follow counts stay as built, so totals shown
     * from them do not follow this change.
     */
    public final void setFollowCode(int followCode) {
        this.followCode = followCode;
    }
}
