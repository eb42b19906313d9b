/*
 * Holds a member id and a free keyword for a search request. The only constructor also takes the
 * app key from AppConfig and sets android to "true".
 */
package jp.welvalin.tokyocalendarandroid.network.search;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ParamsSearchAreaWithKeyword {

    private String appkey;


    private String android;

    /**
     * メンバーID
     */

    private int memberId;

    /**
     * フリーワード
     */

    private String keyword;

    public ParamsSearchAreaWithKeyword(int member_id, String keyword) {
        // A null keyword throws before any field is assigned; an empty string passes and is stored
        // as it is.
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        this.memberId = member_id;
        this.keyword = keyword;



        this.appkey = (String) AppConfig.getValues().get("appkey");
        this.android = "true";
    }

    public final String getAndroid() {
        return this.android;
    }

    public final String getAppkey() {
        return this.appkey;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final int getMemberId() {
        return this.memberId;
    }

    public final void setAndroid(String android) {
        Intrinsics.checkNotNullParameter(android, "<set-?>");
        this.android = android;
    }

    /**
     * setAppkey accepts null, while setAndroid and setKeyword reject it.
     */
    public final void setAppkey( String appkey) {
        this.appkey = appkey;
    }

    public final void setKeyword(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "<set-?>");
        this.keyword = keyword;
    }

    public final void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
