/*
 * Holds one salon's listing data as an immutable value: names, description, two pairs of image
 * paths, publication window strings, counts, flags and its topics. Its SerializedName annotation
 * is Gson's, so the field names, not the constructor, decide the JSON keys. Two getters turn the
 * integer counts into text for display, and the others return stored values unchanged. If Gson
 * fills the fields by reflection without running the constructor, the non-null checks do not
 * apply, and fields absent from the JSON stay null or zero.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Salon {
    private final int id;
    private final String notIncludedTitleSalonThumbnailImagePath;
    private final String notIncludedTitleSalonTopImagePath;
    /**
     * newSalonFlag and ownJoinFlag are plain ints passed through unchecked, and no value range is
     * enforced here.
     */
    private final int newSalonFlag;
    private final int ownJoinFlag;
    /**
     * publicStartAt, publicEndAt and salonCreateAt are kept as raw strings. Nothing in this class
     * parses or compares them, so their format is whatever the caller supplies.
     */
    private final String publicEndAt;
    private final String publicStartAt;
    private final String salonCreateAt;
    private final String salonDescription;
    /**
     * salonMembersCount and salonTopicCount are stored counts, not derived from salonTopics, so a
     * salon can report a topic count that differs from salonTopics.size().
     */
    private final int salonMembersCount;
    private final String salonName;
    private final String salonThumbnailImagePath;
    private final String salonTopImagePath;
    private final int salonTopicCount;
    /**
     * The SerializedName value "topics" differs from the field name, so renaming the field leaves the
     * annotation untouched.
     */
    @SerializedName("topics")
    private final List<SalonTopic> salonTopics;
    private final int sortOrder;

    /**
     * Parameter order differs from field order, and callers go by position. Swapping two String
     * arguments compiles but mixes paths or dates. The ten reference arguments go through Intrinsics.checkNotNullParameter by
     * name, and the ints are stored unchecked.
     */
    public Salon(int id, String salonName, String salonCreateAt, int sortOrder, String salonDescription,
            String salonTopImagePath, String salonThumbnailImagePath, String publicStartAt, String publicEndAt,
            int salonMembersCount, int ownJoinFlag, int newSalonFlag, int salonTopicCount,
            String notIncludedTitleSalonTopImagePath, String notIncludedTitleSalonThumbnailImagePath,
            List<SalonTopic> salonTopics) {
        // Every check runs before any field is assigned, so a null argument stops construction
        // before anything is stored. The checks follow the parameter list, not the field order.
        Intrinsics.checkNotNullParameter(salonName, "salonName");
        Intrinsics.checkNotNullParameter(salonCreateAt, "salonCreateAt");
        Intrinsics.checkNotNullParameter(salonDescription, "salonDescription");
        Intrinsics.checkNotNullParameter(salonTopImagePath, "salonTopImagePath");
        Intrinsics.checkNotNullParameter(salonThumbnailImagePath, "salonThumbnailImagePath");
        Intrinsics.checkNotNullParameter(publicStartAt, "publicStartAt");
        Intrinsics.checkNotNullParameter(publicEndAt, "publicEndAt");
        Intrinsics.checkNotNullParameter(notIncludedTitleSalonTopImagePath, "notIncludedTitleSalonTopImagePath");
        Intrinsics.checkNotNullParameter(notIncludedTitleSalonThumbnailImagePath, "notIncludedTitleSalonThumbnailImagePath");
        Intrinsics.checkNotNullParameter(salonTopics, "salonTopics");
        this.id = id;
        this.salonName = salonName;
        this.salonCreateAt = salonCreateAt;
        this.sortOrder = sortOrder;
        this.salonDescription = salonDescription;
        this.salonTopImagePath = salonTopImagePath;
        this.salonThumbnailImagePath = salonThumbnailImagePath;
        this.publicStartAt = publicStartAt;
        this.publicEndAt = publicEndAt;
        this.salonMembersCount = salonMembersCount;
        this.ownJoinFlag = ownJoinFlag;
        this.newSalonFlag = newSalonFlag;
        this.salonTopicCount = salonTopicCount;
        this.notIncludedTitleSalonTopImagePath = notIncludedTitleSalonTopImagePath;
        this.notIncludedTitleSalonThumbnailImagePath = notIncludedTitleSalonThumbnailImagePath;
        this.salonTopics = salonTopics;
    }

    public final int getId() {
        return this.id;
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

    /**
     * Formats the member count as plain decimal text with no grouping, so 1234 becomes "1234" and
     * 0 becomes "0". getSalonMembersCount returns the same number as an int.
     */
    public final String getSalonMemberCnt() {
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

    /**
     * Same conversion for the topic count: 7 becomes "7". In this class the text getter is named
     * getSalonTopicCnt.
     */
    public final String getSalonTopicCnt() {
        return "" + this.salonTopicCount;
    }

    public final int getSalonTopicCount() {
        return this.salonTopicCount;
    }

    public final List<SalonTopic> getSalonTopics() {
        return this.salonTopics;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }
}
