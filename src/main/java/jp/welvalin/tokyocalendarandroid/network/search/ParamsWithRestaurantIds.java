/*
 * Carries a member id and a list of restaurant ids for fetching restaurants by id. The constructor
 * also takes the app key from AppConfig and sets android to "true".
 */
package jp.welvalin.tokyocalendarandroid.network.search;

import config.AppConfig;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * ID指定のレストラン取得
 */
public final class ParamsWithRestaurantIds {

    /**
     * アプリキー
     */
    private String appkey;

    /**
     * Androidからのリクエストであることを示す値
     */
    private String android;

    /**
     * メンバーID
     */
    private int memberId;

    /**
     * レストランIDの一覧
     */
    private List<Integer> restaurantIds;

    public ParamsWithRestaurantIds(int member_id, List<Integer> restaurant_ids) {
        // A null list throws before anything is assigned; an empty list passes. The list is stored
        // by reference, not copied, so later changes by the caller show through getRestaurantIds.
        Intrinsics.checkNotNullParameter(restaurant_ids, "restaurantIds");
        this.memberId = member_id;
        this.restaurantIds = restaurant_ids;


        this.appkey = (String) AppConfig.getValues().get("appkey");
        this.android = "true";
    }

    public final String getAndroid() {
        return this.android;
    }

    public final String getAppkey() {
        return this.appkey;
    }

    public final int getMemberId() {
        return this.memberId;
    }

    public final List<Integer> getRestaurantIds() {
        return this.restaurantIds;
    }

    public final void setAndroid(String android) {
        Intrinsics.checkNotNullParameter(android, "<set-?>");
        this.android = android;
    }

    /**
     * setAppkey has no null check, while setAndroid and setRestaurantIds reject null.
     */
    public final void setAppkey( String appkey) {
        this.appkey = appkey;
    }

    public final void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public final void setRestaurantIds(List<Integer> restaurantIds) {
        Intrinsics.checkNotNullParameter(restaurantIds, "<set-?>");
        this.restaurantIds = restaurantIds;
    }
}
