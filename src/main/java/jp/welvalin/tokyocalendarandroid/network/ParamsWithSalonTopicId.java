/*
 * Carries the parameters for topic-level requests under a salon, with three constructors that fill
 * different subsets of fields. The two longer constructors set member id, topic id, page and sort
 * order, and one of them also sets a comment id. Like the meetup class, they copy the app key from
 * AppConfig, set android to "true" and read both tokens from UserPreferenceManager. The
 * three-argument constructor sets only the app key, topic id, member id and favorite flag. No
 * constructor sets meetupId, so it is 0 unless setMeetupId is called.
 */
package jp.welvalin.tokyocalendarandroid.network;

import com.google.gson.annotations.SerializedName;

import config.AppConfig;

import app.preference.UserPreferenceManager;

final public class ParamsWithSalonTopicId {
    private String appkey;

    private String authenticationToken;

    private String android;

    private String deviceToken;

    /**
     * 勉強会ID
     */
    @SerializedName("meetupId")
    private int meetupId;

    /**
     * トピックID
     */
    @SerializedName("topicId")
    private int topicId;

    /**
     * 勉強会メンバーID
     */
    private int salonMemberId;

    /**
     * コメントID
     */
    private int topicCommentId;

    /**
     * お気に入り状態
     */
    private int favoriteFlag;

    /**
     * 取得するページ
     */
    private int pageNo;

    /**
     * ソート指定
     */

    private int sortOrder;


    /**
     * topicCommentId and favoriteFlag stay 0 with this constructor.
     */
    public ParamsWithSalonTopicId(int salon_member_id,  int topic_id, int pageNo, int sortOrder) {
        this.topicId = topic_id;
        this.salonMemberId = salon_member_id;
        // The token is read once here, so later preference changes do not reach this instance.
        this.deviceToken =  UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN);
        this.pageNo = pageNo;
        this.sortOrder = sortOrder;

        this.appkey = (String) AppConfig.getValues().get("appkey");
        this.android = "true";
        this.authenticationToken = UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceManager.UserPreferenceKey.AUTHENTICATION_TOKEN);

    }

    /**
     * Same as the four-argument constructor, except that topicCommentId is also set, from the
     * third argument.
     */
    public ParamsWithSalonTopicId(int salon_member_id,  int topic_id, int topic_comment_id, int pageNo, int sortOrder) {
        this.topicId = topic_id;
        this.salonMemberId = salon_member_id;
        this.topicCommentId = topic_comment_id;
        this.deviceToken =  UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN);

        this.pageNo = pageNo;
        this.sortOrder = sortOrder;

        this.appkey = (String) AppConfig.getValues().get("appkey");
        this.android = "true";
        this.authenticationToken =  UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceManager.UserPreferenceKey.AUTHENTICATION_TOKEN);

    }

    /**
     * Takes the topic id first and the member id second, the reverse of the other constructors.
     * Because both are int, a call with the two swapped compiles without complaint. android and
     * both tokens are left null, and pageNo and sortOrder stay 0.
     */
    public ParamsWithSalonTopicId(int topic_id, int salon_member_id, int favorite_flag) {
        this.appkey = (String) AppConfig.getValues().get("appkey");
        this.topicId = topic_id;
        this.salonMemberId = salon_member_id;
        this.favoriteFlag = favorite_flag;
    }

    public final String getAndroid() {
        return this.android;
    }

    public final String getAppkey() {
        return this.appkey;
    }

    public final String getAuthenticationToken() {
        return this.authenticationToken;
    }

    public final String getDeviceToken() {
        return this.deviceToken;
    }

    public final int getFavoriteFlag() {
        return this.favoriteFlag;
    }

    public final int getMeetupId() {
        return this.meetupId;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public final int getSalonMemberId() {
        return this.salonMemberId;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final int getTopicCommentId() {
        return this.topicCommentId;
    }

    public final int getTopicId() {
        return this.topicId;
    }

    /**
     * None of this class's setters checks for null, so any of the string fields can be set to
     * null.
     */
    public final void setAndroid( String android) {
        this.android = android;
    }

    public final void setAppkey( String appkey) {
        this.appkey = appkey;
    }

    public final void setAuthenticationToken( String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    public final void setDeviceToken( String device_token) {
        this.deviceToken = device_token;
    }

    public final void setFavoriteFlag(int favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public final void setMeetupId(int meetupId) {
        this.meetupId = meetupId;
    }

    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public final void setSalonMemberId(int salonMemberId) {
        this.salonMemberId = salonMemberId;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setTopicCommentId(int topicCommentId) {
        this.topicCommentId = topicCommentId;
    }

    public final void setTopicId(int topicId) {
        this.topicId = topicId;
    }
}
