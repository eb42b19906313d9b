/*
 * Bundles the parameters of one meetup-scoped request. The constructor copies the app key from
 * AppConfig, marks the request as Android with the string "true", reads the authentication and
 * device tokens from UserPreferenceManager, and stores the meetup id, page and sort order it is
 * given. These values are read once, at construction, so a token saved to preferences later
 * reaches an existing instance only through its setter.
 */
package jp.welvalin.tokyocalendarandroid.network;

import com.google.gson.annotations.SerializedName;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import app.preference.UserPreferenceManager;

final public class ParamsWithSalonMeetupId {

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
     * 勉強会メンバーID
     */
    private int salonMemberId;

    /**
     * 取得するページ
     */
    private int pageNo ;

    /**
     * ソート指定
     */
    private int sortOrder;

    /**
     * salonMemberId is not an argument, so it stays 0 until setSalonMemberId is called.
     */
    public ParamsWithSalonMeetupId(int meetupId,  int pageNo, int sortOrder) {
        // The cast throws ClassCastException if the configured "appkey" value is not a String.
        this.appkey = (String) AppConfig.getValues().get("appkey");
        this.android = "true";
        // Both tokens are copied into fields here, not looked up on each getter call.
        this.authenticationToken = UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceManager.UserPreferenceKey.AUTHENTICATION_TOKEN);
        this.deviceToken =  UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN);
        this.meetupId = meetupId;
        this.pageNo = pageNo;
        this.sortOrder = sortOrder;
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

    public final int getMeetupId() {
        return meetupId;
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

    public final void setAndroid(String android) {
        // checkNotNullParameter throws on null, so android, authenticationToken and deviceToken
        // cannot be set to null through their setters; "<set-?>" is the parameter name it reports.
        Intrinsics.checkNotNullParameter(android, "<set-?>");
        this.android = android;
    }

    public final void setAppkey( String appkeyw) {
        // This setter has no null check, unlike the android and token setters, so appkey can be
        // set to null.
        this.appkey = appkeyw;
    }

    public final void setAuthenticationToken(String authenticationToken) {
        Intrinsics.checkNotNullParameter(authenticationToken, "<set-?>");
        this.authenticationToken = authenticationToken;
    }

    public final void setDeviceToken(String deviceToken) {
        Intrinsics.checkNotNullParameter(deviceToken, "<set-?>");
        this.deviceToken = deviceToken;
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
}
