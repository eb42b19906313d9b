/*
 * Holds one meetup's detail as fixed values: meetup, salon and organiser identity, schedule and
 * place text, recruitment and approval status codes with their display names, request counts, and
 * the meetup's comments. Every field is final and set once, either by the constructor or by Gson
 * from JSON, so no field is reassigned after creation. Plain getters return the stored values. The
 * Str-suffixed getters and getSeeMoreComments wrap a count in a Japanese label for display.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SalonMeetupDetail {

    private final int meetupId;

    private final String meetupName;

    private final int salonId;

    private final String salonName;

    private final int salonMemberId;

    private final String nickname;

    private final String profileImagePath;

    private final String meetupImagePath;

    private final String meetupStartAt;

    private final String meetupPlace;

    private final String meetupDescription;

    private final String joinConditions;

    private final int recruitmentStatusCode;

    private final String recruitmentStatusName;

    private final int joinRequestNum;

    private final int approvedNum;

    private final int meetupJoinApprovalStatusCode;

    private final int ownJoinFlag;

    private final int indentificationApprovalStatusCode;

    private final String indentificationApprovalStatusName;

    private final String expandComment;

    private final String discountinuationReason;

    /**
     * Total comment count as received. The count labels below read this value, not the size of
     * salonMeetupComments, so the labels do not depend on how many comments the list actually
     * holds.
     */
    private final int commentsCnt;

    /**
     * Filled from the JSON key "comments" rather than from the field's own name. Nothing here
     * replaces a missing list with an empty one, so callers of getSalonMeetupComments should be
     * ready for null.
     */
    @SerializedName("comments")
    private final List<SalonMeetupComment> salonMeetupComments;

    /**
     * Stores each argument unchanged, with no null or range checks. The comment list is kept by
     * reference, so later changes to that list are visible through getSalonMeetupComments.
     */
    public SalonMeetupDetail(int meetupId, String meetupName, int salonId, String salonName, int salonMemberId, String nickname, String profileImagePath, String meetupImagePath, String meetupStartAt, String meetupPlace, String meetupDescription, String joinConditions, int recruitmentStatusCode, String recruitmentStatusName, int joinRequestNum, int approvedNum, int meetupJoinApprovalStatusCode, int ownJoinFlag, int indentificationApprovalStatusCode, String indentificationApprovalStatusName, String expandComment, String discountinuationReason, int commentsCnt, List<SalonMeetupComment> salonMeetupComments) {
        this.meetupId = meetupId;
        this.meetupName = meetupName;
        this.salonId = salonId;
        this.salonName = salonName;
        this.salonMemberId = salonMemberId;
        this.nickname = nickname;
        this.profileImagePath = profileImagePath;
        this.meetupImagePath = meetupImagePath;
        this.meetupStartAt = meetupStartAt;
        this.meetupPlace = meetupPlace;
        this.meetupDescription = meetupDescription;
        this.joinConditions = joinConditions;
        this.recruitmentStatusCode = recruitmentStatusCode;
        this.recruitmentStatusName = recruitmentStatusName;
        this.joinRequestNum = joinRequestNum;
        this.approvedNum = approvedNum;
        this.meetupJoinApprovalStatusCode = meetupJoinApprovalStatusCode;
        this.ownJoinFlag = ownJoinFlag;
        this.indentificationApprovalStatusCode = indentificationApprovalStatusCode;
        this.indentificationApprovalStatusName = indentificationApprovalStatusName;
        this.expandComment = expandComment;
        this.discountinuationReason = discountinuationReason;
        this.commentsCnt = commentsCnt;
        this.salonMeetupComments = salonMeetupComments;
    }

    public final int getApprovedNum() {
        return this.approvedNum;
    }

    /**
     * Builds the approved-count label from getApprovedNum: an approvedNum of 3 yields "承認済(3)".
     */
    public final String getApprovetNumStr() {
        return "承認済(" + getApprovedNum() + ")";
    }

    public final int getCommentCnt() {
        return this.commentsCnt;
    }

    /**
     * Reads commentsCnt directly, so 12 gives "コメント(12)". The result always matches getCommentCnt
     * because the field is final.
     */
    public final String getCommentCntStr() {
        return "コメント(" + this.commentsCnt + ")";
    }

    public final String getDiscountinuationReason() {
        return this.discountinuationReason;
    }

    public final String getExpandComment() {
        return this.expandComment;
    }

    public final int getIndentificationApprovalStatusCode() {
        return this.indentificationApprovalStatusCode;
    }

    public final String getIndentificationApprovalStatusName() {
        return this.indentificationApprovalStatusName;
    }

    public final String getJoinConditions() {
        return this.joinConditions;
    }

    public final int getJoinRequestNum() {
        return this.joinRequestNum;
    }

    /**
     * Same pattern as the approved label, applied to join requests: a joinRequestNum of 0 gives
     * "参加希望(0)".
     */
    public final String getJoinRequsetNumStr() {
        return "参加希望(" + getJoinRequestNum() + ")";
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

    public final String getNickname() {
        return this.nickname;
    }

    public final int getOwnJoinFlag() {
        return this.ownJoinFlag;
    }

    public final String getProfileImagePath() {
        return this.profileImagePath;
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

    public final List<SalonMeetupComment> getSalonMeetupComments() {
        return this.salonMeetupComments;
    }

    public final int getSalonMemberId() {
        return this.salonMemberId;
    }

    public final String getSalonName() {
        return this.salonName;
    }

    /**
     * Label for a see-more link built from the total commentsCnt, so 7 gives "もっと見る(7件)" whatever
     * the size of the comment list.
     */
    public final String getSeeMoreComments() {
        return "もっと見る(" + this.commentsCnt + "件)";
    }
}
