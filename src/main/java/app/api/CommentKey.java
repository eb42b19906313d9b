/*
 * Maps each comment-action field to the exact parameter name sent to the server, read through
 * getValue.
 */
package app.api;

enum CommentKey {
    APP_KEY("appkey"),
    DEVICE_TOKEN("deviceToken"),
    AUTHENTICATION_TOKEN("authenticationToken"),
    GOOD_FLAG("goodFlag"),
    COMMENT_ID("commentId");

    private final String value;

    CommentKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
