/*
 * Carries one page of salon topic comments together with paging data, the user's rank code, a
 * caution value, and related topic and meetup lists. Gson maps the three lists from the keys
 * "comments", "topics" and "meetups", and the remaining fields by their own names. Every getter
 * returns its stored value unchanged.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SalonTopicCommentsList {
    @SerializedName("comments")
    private final List<SalonTopicComment> salonTopicComments;
    /**
     * These int fields are not final, yet no method here changes them after construction.
     */
    private int maxPageNo;
    private int existNextPage;
    private int commentsCnt;
    private int pageNo;
    private int userRankCode;
    private int commentCaution;
    /**
     * Read from the JSON key "topics".
     */
    @SerializedName("topics")
    private final List<SalonTopic> salonTopics;
    /**
     * Read from the JSON key "meetups".
     */
    @SerializedName("meetups")
    private final List<SalonMeetup> salonMeetups;

    /**
     * The parameter order (commentsCnt, existNextPage, userRankCode, pageNo, maxPageNo,
     * commentCaution) differs from the field order, and all of them are ints, so a swapped
     * argument still compiles.
     */
    public SalonTopicCommentsList(List<SalonTopicComment> salonTopicComments, int commentsCnt, int existNextPage, int userRankCode,
                                  int pageNo, int maxPageNo, int commentCaution, List<SalonTopic> salonTopics,
                                  List<SalonMeetup> salonMeetups) {
        this.salonTopicComments = salonTopicComments;
        this.commentsCnt = commentsCnt;
        this.existNextPage = existNextPage;
        this.userRankCode = userRankCode;
        this.pageNo = pageNo;
        this.maxPageNo = maxPageNo;
        this.commentCaution = commentCaution;
        this.salonTopics = salonTopics;
        this.salonMeetups = salonMeetups;
    }

    public final int getCommentCaution() {
        return commentCaution;
    }

    /**
     * Returns the commentsCnt field, even though the getter name is singular.
     */
    public final int getCommentCnt() {
        return commentsCnt;
    }

    public final int getMaxPageNo() {
        return maxPageNo;
    }

    public final int getPageNo() {
        return pageNo;
    }

    public final List<SalonMeetup> getSalonMeetups() {
        return salonMeetups;
    }

    public final List<SalonTopicComment> getSalonTopicComments() {
        return salonTopicComments;
    }

    public final List<SalonTopic> getSalonTopics() {
        return salonTopics;
    }

    public final int getUserRankCode() {
        return userRankCode;
    }
}
