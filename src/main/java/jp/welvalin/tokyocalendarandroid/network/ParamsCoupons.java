/*
 * Carries coupon request values: a device id and a member id, plus, depending on the constructor
 * used, a restaurant id, coupon id, activation time, device token, favorite flag or sort order.
 * Every constructor checks only deviceId for null, fills appkey from AppConfig, sets android to
 * "true" and assigns its own subset of fields. Fields a constructor skips keep Java defaults: 0
 * for ints and null for Strings. The favorite constructor flips the flag it is given rather than
 * storing it.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ParamsCoupons {
   private String appkey;
   private String android;
   private int sortOrder;
   private String deviceId;
   private int memberId;
   private int couponId;
   private String activateAt;
   private String deviceToken;
   private int favoriteFlag;
   private int restaurantId;

   /**
    * Sets restaurantId, couponId, deviceId and memberId. sortOrder and favoriteFlag stay 0, and
    * activateAt and deviceToken stay null.
    */
   public ParamsCoupons(int restaurantId, int couponId, String deviceId, int memberId) {
      // Only deviceId goes through Intrinsics.checkNotNullParameter, so deviceToken and activateAt can be null in every form.
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.android = "true";
      this.restaurantId = restaurantId;
      this.couponId = couponId;
      this.deviceId = deviceId;
      this.memberId = memberId;
   }

   /**
    * activateAt is stored as given, with no format or null check. restaurantId, sortOrder and
    * favoriteFlag stay 0.
    */
   public ParamsCoupons(int couponId, String activateAt, String deviceId, String deviceToken, int memberId) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.android = "true";
      this.couponId = couponId;
      this.activateAt = activateAt;
      this.deviceId = deviceId;
      this.deviceToken = deviceToken;
      this.memberId = memberId;
   }

   /**
    * This overload differs from the activateAt one only in the type of its second parameter: an
    * int selects this one, and a String or a literal null selects the other. Example:
    * ParamsCoupons(5, 10, id, token, 1) stores favoriteFlag 0, while a favorite of 0 or 3 stores
    * 10.
    */
   public ParamsCoupons(int couponId, int favorite, String deviceId, String deviceToken, int memberId) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.android = "true";
      this.couponId = couponId;
      this.deviceId = deviceId;
      this.deviceToken = deviceToken;
      this.memberId = memberId;
      // toggles the current favorite state: 10 becomes 0, anything else becomes 10
      if (favorite == 10) {
         favorite = 0;
      } else {
         favorite = 10;
      }

      this.favoriteFlag = favorite;
   }

   /**
    * Sets only deviceId and memberId. Every other int stays 0, and activateAt and deviceToken stay
    * null.
    */
   public ParamsCoupons(String deviceId, int memberId) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.android = "true";
      this.deviceId = deviceId;
      this.memberId = memberId;
   }

   /**
    * sortOrder is stored as given, with no range check. couponId and restaurantId stay 0.
    */
   public ParamsCoupons(int sortOrder, String deviceId, int memberId) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.android = "true";
      this.sortOrder = sortOrder;
      this.deviceId = deviceId;
      this.memberId = memberId;
   }

   public final String getActivateAt() {
      return this.activateAt;
   }

   public final String getAndroid() {
      return this.android;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final int getCouponId() {
      return this.couponId;
   }

   public final String getDeviceId() {
      return this.deviceId;
   }

   public final String getDeviceToken() {
      return this.deviceToken;
   }

   public final int getFavoriteFlag() {
      return this.favoriteFlag;
   }

   public final int getMemberId() {
      return this.memberId;
   }

   public final int getRestaurantId() {
      return this.restaurantId;
   }

   public final int getSortOrder() {
      return this.sortOrder;
   }

   /**
    * Like setDeviceToken and setAppkey, this accepts null. Only setDeviceId and setAndroid check
    * their argument.
    */
   public final void setActivateAt(String activateAt) {
      this.activateAt = activateAt;
   }

   public final void setAndroid(String android) {
      Intrinsics.checkNotNullParameter(android, "<set-?>");
      this.android = android;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final void setCouponId(int couponId) {
      this.couponId = couponId;
   }

   public final void setDeviceId(String deviceId) {
      Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
      this.deviceId = deviceId;
   }

   public final void setDeviceToken(String deviceToken) {
      this.deviceToken = deviceToken;
   }

   /**
    * Stores the value directly, without the 10/0 flip the favorite constructor applies. A caller
    * passes the final flag value here.
    */
   public final void setFavoriteFlag(int favoriteFlag) {
      this.favoriteFlag = favoriteFlag;
   }

   public final void setMemberId(int memberId) {
      this.memberId = memberId;
   }

   public final void setRestaurantId(int restaurantId) {
      this.restaurantId = restaurantId;
   }

   public final void setSortOrder(int sortOrder) {
      this.sortOrder = sortOrder;
   }
}
