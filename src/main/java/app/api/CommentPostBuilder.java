/*
 * Builds the multipart part map for posting a comment: the constructor seeds the app key and an
 * ad-tracking flag, and each setter adds one named part. Every step copies the inherited params
 * into a new mutable map, puts one entry, and stores the copy back with setParams, so setting the
 * same field twice keeps only the last value. Setters return this so calls can be chained before
 * the map is sent.
 */
package app.api;

import kotlin.collections.MapsKt;

import java.util.Map;

import okhttp3.RequestBody;

import app.api2.BaseParamsBuilder;

public final class CommentPostBuilder extends BaseParamsBuilder {
    /**
     * コメント投稿に必要なパラメータクラス。
     * ヘルパーメソッドを用いてパラメータを設定してからリクエストを送信する。
     */
    public CommentPostBuilder() {
        // Starts from the parameters the base class already holds, so they stay in the map next to
        // the two seeded here.
        Map<String, RequestBody> map = MapsKt.toMutableMap(getParams());
        String appKeyName = CommentPostKey.APP_KEY.getValue();
        RequestBody.Companion companion = RequestBody.Companion;
        map.put(appKeyName, companion.create("YOUR_APP_KEY", getMediaType()));
        // The ad-tracking flag is always sent as the text "false", and no setter in this class
        // writes this key afterwards.
        map.put(CommentPostKey.IS_AD_TRACKING_ENABLED.getValue(), companion.create("false", getMediaType()));
        setParams(map);
    }

    public final CommentPostBuilder setTopicId(int topicId) {
        Map<String, RequestBody> map = MapsKt.toMutableMap(getParams());
        // Ints are sent as decimal text: topicId 42 becomes a part whose body is "42", typed with
        // the base media type.
        map.put(CommentPostKey.TOPIC_ID.getValue(), RequestBody.Companion.create(String.valueOf(topicId), getMediaType()));
        setParams(map);
        return this;
    }

    public final CommentPostBuilder setMeetUpId(int meetUpId) {
        Map<String, RequestBody> map = MapsKt.toMutableMap(getParams());
        map.put(CommentPostKey.MEET_UP_ID.getValue(), RequestBody.Companion.create(String.valueOf(meetUpId), getMediaType()));
        setParams(map);
        return this;
    }

    public final CommentPostBuilder setParentCommentId(int parentCommentId) {
        Map<String, RequestBody> map = MapsKt.toMutableMap(getParams());
        // parentCommentId and parent2CommentId are separate keys, so both can be present in one
        // request.
        map.put(CommentPostKey.PARENT_COMMENT_ID.getValue(), RequestBody.Companion.create(String.valueOf(parentCommentId), getMediaType()));
        setParams(map);
        return this;
    }

    public final CommentPostBuilder setParent2CommentId(int parent2CommentId) {
        Map<String, RequestBody> map = MapsKt.toMutableMap(getParams());
        map.put(CommentPostKey.PARENT_2_COMMENT_ID.getValue(), RequestBody.Companion.create(String.valueOf(parent2CommentId), getMediaType()));
        setParams(map);
        return this;
    }

    public final CommentPostBuilder setArticleHeaderId(int articleHeaderId) {
        Map<String, RequestBody> map = MapsKt.toMutableMap(getParams());
        map.put(CommentPostKey.ARTICLE_HEADER_ID.getValue(), RequestBody.Companion.create(String.valueOf(articleHeaderId), getMediaType()));
        setParams(map);
        return this;
    }

    public final CommentPostBuilder setImage(RequestBody image) {
        Map<String, RequestBody> map = MapsKt.toMutableMap(getParams());
        // The caller's body is stored unchanged, so it keeps its own content type instead of
        // getMediaType(); the key itself carries the file name.
        map.put(CommentPostKey.IMAGE.getValue(), image);
        setParams(map);
        return this;
    }

    public final CommentPostBuilder setName(String name) {
        Map<String, RequestBody> map = MapsKt.toMutableMap(getParams());
        // Text fields are wrapped as they are with the base media type, with no trimming or length
        // check here.
        map.put(CommentPostKey.NAME.getValue(), RequestBody.Companion.create(name, getMediaType()));
        setParams(map);
        return this;
    }

    public final CommentPostBuilder setContents(String contents) {
        Map<String, RequestBody> map = MapsKt.toMutableMap(getParams());
        map.put(CommentPostKey.CONTENTS.getValue(), RequestBody.Companion.create(contents, getMediaType()));
        setParams(map);
        return this;
    }

    public final CommentPostBuilder setDeviceToken(String deviceToken) {
        Map<String, RequestBody> map = MapsKt.toMutableMap(getParams());
        map.put(CommentPostKey.DEVICE_TOKEN.getValue(), RequestBody.Companion.create(deviceToken, getMediaType()));
        setParams(map);
        return this;
    }

    public final CommentPostBuilder setAuthenticationToken(String authenticationToken) {
        Map<String, RequestBody> map = MapsKt.toMutableMap(getParams());
        map.put(CommentPostKey.AUTHENTICATION_TOKEN.getValue(), RequestBody.Companion.create(authenticationToken, getMediaType()));
        setParams(map);
        return this;
    }
}
