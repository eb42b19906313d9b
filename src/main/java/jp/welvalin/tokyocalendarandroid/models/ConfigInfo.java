/*
 * Holds six integer hide flags read from JSON through Gson, one per feature area such as coupons,
 * the store, the salon, the club and restaurant search. Each field is final and bound to its JSON
 * key by SerializedName. A field can therefore be renamed without changing what is read, while
 * editing a key string does change it. toString lists every flag by name.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

public final class ConfigInfo {
    @SerializedName("club_hide_flag")
    private final int clubHideFlag;
    @SerializedName("coupon_hide_flag")
    private final int couponHideFlag;
    @SerializedName("premium_restaurant_hide_flag")
    private final int premiumRestaurantHideFlag;
    @SerializedName("salon_hide_flag")
    private final int salonHideFlag;
    @SerializedName("search_restaurant_hide_flag")
    private final int searchRestaurantHideFlag;
    /**
     * The key carries a trailing "3" that the field name lacks; Gson matches on the key, not the
     * field name.
     */
    @SerializedName("store_hide_flag3")
    private final int storeHideFlag;

    /**
     * Parameters come in a different order than the fields are declared, so callers passing them
     * by position must follow this order.
     */
    public ConfigInfo(int couponHideFlag, int storeHideFlag, int salonHideFlag, int clubHideFlag,
            int searchRestaurantHideFlag, int premiumRestaurantHideFlag) {
        this.couponHideFlag = couponHideFlag;
        this.storeHideFlag = storeHideFlag;
        this.salonHideFlag = salonHideFlag;
        this.clubHideFlag = clubHideFlag;
        this.searchRestaurantHideFlag = searchRestaurantHideFlag;
        this.premiumRestaurantHideFlag = premiumRestaurantHideFlag;
    }

    public final int getClubHideFlag() {
        return this.clubHideFlag;
    }

    public final int getCouponHideFlag() {
        return this.couponHideFlag;
    }

    public final int getPremiumRestaurantHideFlag() {
        return this.premiumRestaurantHideFlag;
    }

    public final int getSalonHideFlag() {
        return this.salonHideFlag;
    }

    public final int getSearchRestaurantHideFlag() {
        return this.searchRestaurantHideFlag;
    }

    public final int getStoreHideFlag() {
        return this.storeHideFlag;
    }

    @Override
    public String toString() {
        // Follows the constructor's order. For example, all flags 0 give "couponHideFlag:0,
        // storeHideFlag:0, ..." up to premiumRestaurantHideFlag.
        StringBuilder sb = new StringBuilder();
        sb.append("couponHideFlag:");
        sb.append(this.couponHideFlag);
        sb.append(", storeHideFlag:");
        sb.append(this.storeHideFlag);
        sb.append(", salonHideFlag:");
        sb.append(this.salonHideFlag);
        sb.append(", clubHideFlag:");
        sb.append(this.clubHideFlag);
        sb.append(", searchRestaurantHideFlag:");
        sb.append(this.searchRestaurantHideFlag);
        sb.append(", premiumRestaurantHideFlag:");
        sb.append(this.premiumRestaurantHideFlag);
        return sb.toString();
    }
}
