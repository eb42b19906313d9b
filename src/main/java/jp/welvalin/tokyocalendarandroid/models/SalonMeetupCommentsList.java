/*
 * Carries one page of comments on a salon meetup, together with the meetups and topics returned
 * with it, paging data and article ad banners. It satisfies CommentListInterface, so generic
 * comment-list code reads it through getComments, getCommentCnt, getMaxPageNo and the other
 * overridden getters. Meetup-specific code uses the extra getters. In the shown code the counts
 * and paging values are set only by the constructor, even though those int fields are not final.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SalonMeetupCommentsList implements CommentListInterface<SalonMeetupComment> {
    private final List<AdBanner> adBannersArticle;
    private int commentCaution;
    private int commentsCnt;
    private int existNextPage;
    private int maxPageNo;
    /**
     * The JSON keys "comments", "meetups" and "topics" fill fields with different names, so the
     * keys stay fixed if these fields are renamed.
     */
    @SerializedName("comments")
    private final List<SalonMeetupComment> salonMeetupComments;
    @SerializedName("meetups")
    private final List<SalonMeetup> salonMeetups;
    @SerializedName("topics")
    private final List<SalonTopic> salonTopics;
    private int userRankCode;

    public SalonMeetupCommentsList(List<SalonMeetupComment> salonMeetupComments, int commentsCnt, int existNextPage,
            int userRankCode, int maxPageNo, int commentCaution, List<SalonMeetup> salonMeetups,
            List<SalonTopic> salonTopics, List<AdBanner> adBannersArticle) {
        Intrinsics.checkNotNullParameter(salonMeetupComments, "salonMeetupComments");
        Intrinsics.checkNotNullParameter(salonMeetups, "salonMeetups");
        Intrinsics.checkNotNullParameter(salonTopics, "salonTopics");
        Intrinsics.checkNotNullParameter(adBannersArticle, "adBannersArticle");
        this.salonMeetupComments = salonMeetupComments;
        this.commentsCnt = commentsCnt;
        this.existNextPage = existNextPage;
        this.userRankCode = userRankCode;
        this.maxPageNo = maxPageNo;
        this.commentCaution = commentCaution;
        this.salonMeetups = salonMeetups;
        this.salonTopics = salonTopics;
        this.adBannersArticle = adBannersArticle;
    }

    @Override
    public List<AdBanner> getAdBannersArticle() {
        return this.adBannersArticle;
    }

    @Override
    public int getCommentCaution() {
        return this.commentCaution;
    }

    @Override
    public int getCommentCnt() {
        // Returns commentsCnt as sent, which need not equal getComments().size() on a paged list.
        return this.commentsCnt;
    }

    public final String getCommentCntSeeMore() {
        // Both label getters embed the stored count: 12 gives "もっと見る(12)" here and "コメント(12)" in
        // the next getter.
        return "もっと見る(" + this.commentsCnt + ")";
    }

    public final String getCommentCntStr() {
        return "コメント(" + this.commentsCnt + ")";
    }

    @Override
    public List<SalonMeetupComment> getComments() {
        // Delegates to getSalonMeetupComments, so both names return the same list instance.
        return getSalonMeetupComments();
    }

    public final int getExistNextPage() {
        return this.existNextPage;
    }

    @Override
    public int getMaxPageNo() {
        return this.maxPageNo;
    }

    public final List<SalonMeetupComment> getSalonMeetupComments() {
        return this.salonMeetupComments;
    }

    public final List<SalonMeetup> getSalonMeetups() {
        return this.salonMeetups;
    }

    @Override
    public int getUserRankCode() {
        return this.userRankCode;
    }
}
