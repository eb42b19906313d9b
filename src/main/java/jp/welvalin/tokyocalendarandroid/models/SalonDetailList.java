/*
 * Holds the full detail of one salon for a detail view: the same basic fields as a salon listing,
 * plus popular, newly arrived and commented topic lists, meetups and an identification approval
 * status code. Values come in through one positional constructor and go out through getters. A few
 * getters derive their results, either turning counts into text or returning list sizes. Field
 * annotations fix the JSON keys for four of the lists, so a Gson mapping of this class depends on
 * those keys rather than on the constructor.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Detail of one salon, with three topic lists and its meetups. All thirteen reference arguments go
 * through Intrinsics.checkNotNullParameter by name, and the int arguments are stored unchecked.
 */
public final class SalonDetailList {
    /**
     * The key matches the field name, so renaming the field keeps the JSON key unchanged. The same
     * holds for newArrivedSalonTopics.
     */
    @SerializedName("commentedSalonTopics")
    private final List<SalonTopic> commentedSalonTopics;
    private final int id;
    /**
     * Stored as an unchecked int, and nothing here interprets its values.
     */
    private final int identificationApprovalStatusCode;
    @SerializedName("newArrivedSalonTopics")
    private final List<SalonTopic> newArrivedSalonTopics;
    private final int newSalonFlag;
    private final String notIncludedTitleSalonThumbnailImagePath;
    private final String notIncludedTitleSalonTopImagePath;
    private final int ownJoinFlag;
    private final String publicEndAt;
    private final String publicStartAt;
    /**
     * Meetups arrive under the JSON key "meetups", not under the field name.
     */
    @SerializedName("meetups")
    private final List<SalonMeetup> salonMeetups;
    private final int salonMembersCount;
    private final String salonName;
    private final String salonCreateAt;
    /**
     * salonTopicCount is a stored count, independent of the topic lists. With three popular topics
     * and salonTopicCount 40, getSalonTopicsCnt still gives "40".
     */
    private final int salonTopicCount;
    /**
     * The popular topics are read from "popularSalonTopics" but exposed as salonTopics, so
     * getSalonTopics returns the popular list.
     */
    @SerializedName("popularSalonTopics")
    private final List<SalonTopic> salonTopics;
    private final int sortOrder;
    private final String salonThumbnailImagePath;
    private final String salonTopImagePath;
    private final String salonDescription;

    /**
     * Salon's constructor takes both notIncludedTitle paths last, but this one places each right
     * after its matching top or thumbnail path and also interleaves the lists with ints. Code that
     * copies a Salon into this class must map arguments by name, not by position.
     */
    public SalonDetailList(int id, String salonName, String salonCreateAt, int sortOrder, String salonDescription,
            String salonTopImagePath, String notIncludedTitleSalonTopImagePath, String salonThumbnailImagePath,
            String notIncludedTitleSalonThumbnailImagePath, String publicStartAt, String publicEndAt,
            int salonMembersCount, int ownJoinFlag, int newSalonFlag, List<SalonTopic> salonTopics,
            List<SalonTopic> newArrivedSalonTopics, List<SalonTopic> commentedSalonTopics, int salonTopicCount,
            List<SalonMeetup> salonMeetups, int identificationApprovalStatusCode) {
        // Checks run before any assignment and in parameter order, so the first null argument
        // decides which name is reported.
        Intrinsics.checkNotNullParameter(salonName, "salonName");
        Intrinsics.checkNotNullParameter(salonCreateAt, "salonCreateAt");
        Intrinsics.checkNotNullParameter(salonDescription, "salonDescription");
        Intrinsics.checkNotNullParameter(salonTopImagePath, "salonTopImagePath");
        Intrinsics.checkNotNullParameter(notIncludedTitleSalonTopImagePath, "notIncludedTitleSalonTopImagePath");
        Intrinsics.checkNotNullParameter(salonThumbnailImagePath, "salonThumbnailImagePath");
        Intrinsics.checkNotNullParameter(notIncludedTitleSalonThumbnailImagePath, "notIncludedTitleSalonThumbnailImagePath");
        Intrinsics.checkNotNullParameter(publicStartAt, "publicStartAt");
        Intrinsics.checkNotNullParameter(publicEndAt, "publicEndAt");
        Intrinsics.checkNotNullParameter(salonTopics, "salonTopics");
        Intrinsics.checkNotNullParameter(newArrivedSalonTopics, "newArrivedSalonTopics");
        Intrinsics.checkNotNullParameter(commentedSalonTopics, "commentedSalonTopics");
        Intrinsics.checkNotNullParameter(salonMeetups, "salonMeetups");
        this.id = id;
        this.salonName = salonName;
        this.salonCreateAt = salonCreateAt;
        this.sortOrder = sortOrder;
        this.salonDescription = salonDescription;
        this.salonTopImagePath = salonTopImagePath;
        this.notIncludedTitleSalonTopImagePath = notIncludedTitleSalonTopImagePath;
        this.salonThumbnailImagePath = salonThumbnailImagePath;
        this.notIncludedTitleSalonThumbnailImagePath = notIncludedTitleSalonThumbnailImagePath;
        this.publicStartAt = publicStartAt;
        this.publicEndAt = publicEndAt;
        this.salonMembersCount = salonMembersCount;
        this.ownJoinFlag = ownJoinFlag;
        this.newSalonFlag = newSalonFlag;
        this.salonTopics = salonTopics;
        this.newArrivedSalonTopics = newArrivedSalonTopics;
        this.commentedSalonTopics = commentedSalonTopics;
        this.salonTopicCount = salonTopicCount;
        this.salonMeetups = salonMeetups;
        this.identificationApprovalStatusCode = identificationApprovalStatusCode;
    }

    public final List<SalonTopic> getCommentedSalonTopics() {
        return this.commentedSalonTopics;
    }

    /**
     * Derived from the list rather than from a stored count: three commented topics give 3. It
     * relies on the list being non-null, which the constructor enforces.
     */
    public final int getCommentedSalonTopicsSize() {
        return this.commentedSalonTopics.size();
    }

    public final int getId() {
        return this.id;
    }

    public final int getIdentificationApprovalStatusCode() {
        return this.identificationApprovalStatusCode;
    }

    public final List<SalonTopic> getNewArrivedSalonTopics() {
        return this.newArrivedSalonTopics;
    }

    /**
     * Same derivation for newly arrived topics, and an empty list gives 0.
     */
    public final int getNewArrivedSalonTopicsSize() {
        return this.newArrivedSalonTopics.size();
    }

    public final int getNewSalonFlag() {
        return this.newSalonFlag;
    }

    public final String getNotIncludedTitleSalonThumbnailImagePath() {
        return this.notIncludedTitleSalonThumbnailImagePath;
    }

    public final String getNotIncludedTitleSalonTopImagePath() {
        return this.notIncludedTitleSalonTopImagePath;
    }

    public final int getOwnJoinFlag() {
        return this.ownJoinFlag;
    }

    public final String getPublicEndAt() {
        return this.publicEndAt;
    }

    public final String getPublicStartAt() {
        return this.publicStartAt;
    }

    public final String getSalonCreateAt() {
        return this.salonCreateAt;
    }

    public final String getSalonDescription() {
        return this.salonDescription;
    }

    public final List<SalonMeetup> getSalonMeetups() {
        return this.salonMeetups;
    }

    /**
     * Decimal text of salonMembersCount, so 25 gives "25". The name differs from Salon's
     * getSalonMemberCnt, so code shared between the two classes cannot call one name for both.
     */
    public final String getSalonMembersCnt() {
        return "" + this.salonMembersCount;
    }

    public final int getSalonMembersCount() {
        return this.salonMembersCount;
    }

    public final String getSalonName() {
        return this.salonName;
    }

    public final String getSalonThumbnailImagePath() {
        return this.salonThumbnailImagePath;
    }

    public final String getSalonTopImagePath() {
        return this.salonTopImagePath;
    }

    public final int getSalonTopicCount() {
        return this.salonTopicCount;
    }

    public final List<SalonTopic> getSalonTopics() {
        return this.salonTopics;
    }

    public final String getSalonTopicsCnt() {
        return "" + this.salonTopicCount;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }
}
