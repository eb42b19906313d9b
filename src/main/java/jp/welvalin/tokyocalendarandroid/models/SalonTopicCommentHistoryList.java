/*
 * Wraps a list of comment history entries so Gson can read them from a response whose array sits
 * under the key "comments".
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SalonTopicCommentHistoryList {
    /**
     * Gson fills this field from the JSON key "comments" rather than from the field name.
     */
    @SerializedName("comments")
    private final List<SalonTopicCommentHistory> salonTopicCommentHistories;

    public SalonTopicCommentHistoryList(List<SalonTopicCommentHistory> salonTopicCommentHistories) {
        this.salonTopicCommentHistories = salonTopicCommentHistories;
    }

    public final List<SalonTopicCommentHistory> getSalonTopicCommentHistories() {
        return salonTopicCommentHistories;
    }
}
