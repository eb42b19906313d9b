/*
 * Holds one notice as delivered in JSON. Each field carrying a SerializedName is bound by Gson to
 * a snake_case key. title, contents and id carry no annotation and go by their field names. All
 * fields are final and have only getters. The dates are kept as raw strings, unparsed.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

public final class Notice {

    /**
     * The JSON key differs from the field name. Renaming the field is harmless, but changing the
     * annotation value breaks reading the server's data.
     */
    @SerializedName("public_start_at")
    private final String publicStartAt;

    public final String getPublicStartAt() {
        return this.publicStartAt;
    }

    private final String title;

    public final String getTitle() {
        return this.title;
    }

    private final String contents;

    public final String getContents() {
        return this.contents;
    }

    @SerializedName("article_header_id")
    private final int articleHeaderId;

    public final int getArticleHeaderId() {
        return this.articleHeaderId;
    }

    @SerializedName("image_url")
    private final String imageUrl;

    public final String getImageUrl() {
        return this.imageUrl;
    }

    @SerializedName("detail_url")
    private final String detailUrl;

    public final String getDetailUrl() {
        return this.detailUrl;
    }

    @SerializedName("notice_target_id")
    private final int noticeTargetId;

    public final int getNoticeTargetId() {
        return this.noticeTargetId;
    }

    /**
     * Has no annotation, so Gson binds it by the field name "id" alone.
     */
    private final int id;

    public final int getId() {
        return this.id;
    }

    @SerializedName("public_start_at_date")
    private final String publicStartAtDate;

    public final String getPublicStartAtDate() {
        return this.publicStartAtDate;
    }

    @SerializedName("comment_id")
    private final int commentId;

    public final int getCommentId() {
        return this.commentId;
    }

    /**
     * The parameter order differs from the field order, with id first. Callers must pass values
     * positionally in this order.
     */
    public Notice(int id,
                  String publicStartAt,
                  String title,
                  String contents,
                  int articleHeaderId,
                  String imageUrl,
                  String detailUrl,
                  int noticeTargetId,
                  String publicStartAtDate,
                  int commentId) {
        this.id = id;
        this.publicStartAt = publicStartAt;
        this.title = title;
        this.contents = contents;
        this.articleHeaderId = articleHeaderId;
        this.imageUrl = imageUrl;
        this.detailUrl = detailUrl;
        this.noticeTargetId = noticeTargetId;
        this.publicStartAtDate = publicStartAtDate;
        this.commentId = commentId;
    }
}
