/*
 * Part names for the multipart comment post built by CommentPostBuilder.
 */
package app.api;

enum CommentPostKey {
    APP_KEY("appkey"),
    DEVICE_TOKEN("deviceToken"),
    AUTHENTICATION_TOKEN("authenticationToken"),
    IS_AD_TRACKING_ENABLED("isAdTrackingEnabled"),
    TOPIC_ID("topicId"),
    MEET_UP_ID("meetupId"),
    PARENT_COMMENT_ID("parentCommentId"),
    PARENT_2_COMMENT_ID("parent2CommentId"),
    ARTICLE_HEADER_ID("articleHeaderId"),
    /**
     * This value closes the quoted part name and appends a filename, so the image part goes out as
     * the file image.jpeg.
     */
    IMAGE("image\"; filename=\"image.jpeg"),
    NAME("name"),
    CONTENTS("contents");

    private final String value;

    CommentPostKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
