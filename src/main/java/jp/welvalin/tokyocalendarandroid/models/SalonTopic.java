/*
 * Models one salon topic with its salon, creator, image, quoted URL, publishing period, comment
 * count, last comment time and favorite state. The link-preview (OGP) fields are not in the
 * constructor; they are filled afterwards through setOgpInfos and setIfExistOgp. favoriteKindCode
 * can also change through its setter. Several getters build display text, such as the comment
 * count label, the last-comment line and a topic name shortened to 20 characters.
 */
package jp.welvalin.tokyocalendarandroid.models;

/**
 * サロン TOPIC
 *
 */
public final class SalonTopic {

    private final int id;

    private final int salonId;

    private final String salonName;

    private final String topicName;

    private final String topicThema;

    private final String topicRule;

    private final int salonMemberId;

    private final String salonMemberLabel;

    private final int salonMemberKindCode;

    private final String salonMemberProfileImagePath;

    private final String topicImagePath;

    private final String topicUrlQuotation;

    private final String nickname;

    private final int newTopicFlag;

    private final String publicStartAt;

    private final String publicEndAt;

    private final int commentCnt;

    private final String maxCommentAt;

    private final int isHiddenCommentCntTextFlag;

    /**
     * Not final, unlike the other constructor values: setFavoriteKindCode can change it after
     * construction.
     */
    private int favoriteKindCode;

    /**
     * The OGP fields below are outside the constructor. On an object built through it, the strings
     * start as null and ifExistOgp as false until setOgpInfos and setIfExistOgp are called.
     */
    private String ogpImage; // OGP image
    private String ogpTitle; // OGP title
    private String ogpDescription; // OGP 説明
    /**
     * Set separately from the OGP strings. If setIfExistOgp(true) runs before setOgpInfos, it can
     * be true while those strings are still null.
     */
    private boolean ifExistOgp;
    private String ogpUrl;
    private String ogpUrlDomain;


    public SalonTopic(int id, int salonId, String salonName, String topicName, String topicThema, String topicRule, int salonMemberId, String salonMemberLabel, int salonMemberKindCode, String salonMemberProfileImagePath, String topicImagePath, String topicUrlQuotation, String nickname, int newTopicFlag, String publicStartAt, String publicEndAt, int commentCnt, String maxCommentAt, int isHiddenCommentCntTextFlag, int favoriteKindCode) {
        this.id = id;
        this.salonId = salonId;
        this.salonName = salonName;
        this.topicName = topicName;
        this.topicThema = topicThema;
        this.topicRule = topicRule;
        this.salonMemberId = salonMemberId;
        this.salonMemberLabel = salonMemberLabel;
        this.salonMemberKindCode = salonMemberKindCode;
        this.salonMemberProfileImagePath = salonMemberProfileImagePath;
        this.topicImagePath = topicImagePath;
        this.topicUrlQuotation = topicUrlQuotation;
        this.nickname = nickname;
        this.newTopicFlag = newTopicFlag;
        this.publicStartAt = publicStartAt;
        this.publicEndAt = publicEndAt;
        this.commentCnt = commentCnt;
        this.maxCommentAt = maxCommentAt;
        this.isHiddenCommentCntTextFlag = isHiddenCommentCntTextFlag;
        this.favoriteKindCode = favoriteKindCode;
    }

    public final int getCommentCnt() {
        return this.commentCnt;
    }

    /**
     * Reads the final commentCnt, so 5 gives "コメント(5)".
     */
    public final String getCommentCntText() {
        return "コメント(" + this.commentCnt + ")";
    }

    public final int getFavoriteKindCode() {
        return this.favoriteKindCode;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean getIfExistOgp() {
        return this.ifExistOgp;
    }

    /**
     * Returns the number of UTF-16 units in maxCommentAt. A null maxCommentAt throws
     * NullPointerException here, while getMaxCommentAtStr would instead produce text ending in
     * "null".
     */
    public final int getMaxCommentAtSize() {
        return this.maxCommentAt.length();
    }

    public final String getMaxCommentAtStr() {
        return "最終コメント " + this.maxCommentAt;
    }

    public final int getNewTopicFlag() {
        return this.newTopicFlag;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getOgpDescription() {
        return this.ogpDescription;
    }

    public final String getOgpImage() {
        return this.ogpImage;
    }

    public final String getOgpTitle() {
        return this.ogpTitle;
    }

    public final String getOgpUrl() {
        return this.ogpUrl;
    }

    public final String getOgpUrlDomain() {
        return this.ogpUrlDomain;
    }

    public final String getPublicEndAt() {
        return this.publicEndAt;
    }

    public final String getPublicStartAt() {
        return this.publicStartAt;
    }

    /**
     * Prefixes publicStartAt with the opening-date label. The value is used as stored, with no
     * parsing or formatting.
     */
    public final String getPublicStartAtText() {
        return "トピック開設日：" + this.publicStartAt;
    }

    public final int getSalonId() {
        return this.salonId;
    }

    public final int getSalonMemberId() {
        return this.salonMemberId;
    }

    public final int getSalonMemberKindCode() {
        return this.salonMemberKindCode;
    }

    public final String getSalonMemberLabel() {
        return this.salonMemberLabel;
    }

    public final String getSalonMemberProfileImagePath() {
        return this.salonMemberProfileImagePath;
    }

    public final String getSalonName() {
        return this.salonName;
    }

    public final String getTopicImagePath() {
        return this.topicImagePath;
    }

    public final String getTopicName() {
        return this.topicName;
    }

    // Names longer than 20 characters are cut and end with an ellipsis
    public final String getTopicNameStr() {
        // Length and substring count UTF-16 code units. A 25-unit name keeps units 0 to 19 plus
        // the ellipsis, 21 in total, while a name of exactly 20 is returned unchanged. A null
        // topicName throws NullPointerException.
        String str;
        if (this.topicName.length() > 20) {
            String substring = this.topicName.substring(0, 20);
            str = substring + "…";
        } else {
            str = this.topicName;
        }
        return str;
    }

    public final String getTopicRule() {
        return this.topicRule;
    }

    public final String getTopicThema() {
        return this.topicThema;
    }

    public final String getTopicUrlQuotation() {
        return this.topicUrlQuotation;
    }

    /**
     * Returns the flag as an int, not a boolean, despite the is- prefix, so callers have to
     * compare it against a value.
     */
    public final int isHiddenCommentCntTextFlag() {
        return this.isHiddenCommentCntTextFlag;
    }

    public final void setFavoriteKindCode(int favoriteKindCode) {
        this.favoriteKindCode = favoriteKindCode;
    }

    public final void setIfExistOgp(boolean ifExistOgp) {
        this.ifExistOgp = ifExistOgp;
    }

    /**
     * Sets all five OGP strings in one call, overwriting earlier values, and leaves ifExistOgp
     * untouched. Arguments are stored as given, so passing null clears a field.
     */
    public final void setOgpInfos(String img, String title, String des, String url, String domain) {
        this.ogpImage = img;
        this.ogpTitle = title;
        this.ogpDescription = des;
        this.ogpUrl = url;
        this.ogpUrlDomain = domain;
    }
}
