/*
 * Holds one entry from a salon topic comment history: the comment itself, the topic and salon it
 * belongs to, and the commenter's name, nickname and profile image. The constructor sets every
 * field, and all of them are final except goodCnt and ownGoodFlag. Callers can therefore update an
 * entry's like count and the viewer's own like flag in place through addGoodCnt and
 * setOwnGoodFlag, without rebuilding it. getReplyCntStr turns replyCnt into a display label, and
 * every other method is a plain getter.
 */
package jp.welvalin.tokyocalendarandroid.models;

public final class SalonTopicCommentHistory {
    private final int commentId;
    private final String commentImagePath;
    private final String commentAt;
    /**
     * Not final, because addGoodCnt changes it after construction.
     */
    private int goodCnt;
    private final int topicId;
    private final String topicImagePath;
    private final String topicName;
    /**
     * Not final, because setOwnGoodFlag overwrites it after construction.
     */
    private int ownGoodFlag;
    private final String contents;
    private final String salonName;
    private final String topicOwnerProfileImagePath;
    private final String topicUrlQuotation;
    private final int salonMemberId;
    private final int parentCommentId;
    private final int replyCnt;
    private final String name;
    private final String profileImagePath;
    private final String nickname;

    /**
     * Parameters come in a different order from the field declarations, so callers must follow
     * this parameter list, especially among the many adjacent int and String arguments.
     */
    public SalonTopicCommentHistory(int commentId, int parentCommentId, String name, String contents, String commentAt, int goodCnt,
                                    int replyCnt, int topicId, String topicOwnerProfileImagePath, String salonName, String topicName,
                                    int ownGoodFlag, String topicImagePath, String commentImagePath, String topicUrlQuotation,
                                    int salonMemberId, String profileImagePath, String nickname) {
        this.commentId = commentId;
        this.parentCommentId = parentCommentId;
        this.name = name;
        this.contents = contents;
        this.commentAt = commentAt;
        this.goodCnt = goodCnt;
        this.replyCnt = replyCnt;
        this.topicId = topicId;
        this.topicOwnerProfileImagePath = topicOwnerProfileImagePath;
        this.salonName = salonName;
        this.topicName = topicName;
        this.ownGoodFlag = ownGoodFlag;
        this.topicImagePath = topicImagePath;
        this.commentImagePath = commentImagePath;
        this.topicUrlQuotation = topicUrlQuotation;
        this.salonMemberId = salonMemberId;
        this.profileImagePath = profileImagePath;
        this.nickname = nickname;
    }

    /**
     * Adds count exactly as given, so a negative value lowers the total. For example, goodCnt 5
     * with count -1 gives 4, and count 0 leaves it unchanged.
     */
    public final void addGoodCnt(int count) {
        goodCnt += count;
    }

    public final String getCommentAt() {
        return commentAt;
    }

    public final int getCommentId() {
        return commentId;
    }

    public final String getCommentImagePath() {
        return commentImagePath;
    }

    public final String getContents() {
        return contents;
    }

    public final int getGoodCnt() {
        return goodCnt;
    }

    public final String getName() {
        return name;
    }

    public final String getNickname() {
        return nickname;
    }

    public final int getOwnGoodFlag() {
        return ownGoodFlag;
    }

    public final int getParentCommentId() {
        return parentCommentId;
    }

    public final String getProfileImagePath() {
        return profileImagePath;
    }

    public final int getReplyCnt() {
        return replyCnt;
    }

    /**
     * Builds the label by concatenating replyCnt between two fixed strings. For example, replyCnt
     * 3 gives "返信3件", and 0 gives "返信0件".
     */
    public final String getReplyCntStr() {
        return "返信" + replyCnt + "件";
    }

    public final int getSalonMemberId() {
        return salonMemberId;
    }

    public final String getSalonName() {
        return salonName;
    }

    public final int getTopicId() {
        return topicId;
    }

    public final String getTopicImagePath() {
        return topicImagePath;
    }

    public final String getTopicName() {
        return topicName;
    }

    public final String getTopicOwnerProfileImagePath() {
        return topicOwnerProfileImagePath;
    }

    public final String getTopicUrlQuotation() {
        return topicUrlQuotation;
    }

    /**
     * Replaces the flag outright rather than toggling it, so the caller decides the new value.
     */
    public final void setOwnGoodFlag(int ownGoodFlag) {
        this.ownGoodFlag = ownGoodFlag;
    }
}
