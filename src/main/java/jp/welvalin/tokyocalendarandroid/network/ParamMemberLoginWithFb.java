/*
 * Holds the fields of a member login request keyed by fbid and an access token, with the receipt,
 * device id and token, premium token and a sign-up flag. The constructor null-checks its six
 * String arguments, sets appkey from AppConfig and android to "true", then copies each argument
 * into its field. Every field can later be read and replaced through its getter and setter. Among
 * the String setters, only setAppkey accepts null.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ParamMemberLoginWithFb {
   private String appkey;
   private String android;
   /**
    * Filled from the constructor parameter fbId. The field, getFbid and setFbid share the
    * lowercase spelling, and only the constructor parameter differs.
    */
   private String fbid;
   private String access_token;
   private int salon_member_id;
   private String receipt_android;
   private String device_id;
   private String device_token;
   private String premium_authentication_token;
   private boolean is_tap_sign_up;

   /**
    * fbId and access_token are adjacent String parameters, so swapping them compiles and stores
    * each value in the wrong field. The same holds for device_id and device_token.
    */
   public ParamMemberLoginWithFb(String fbId, String access_token, String receipt_android, int salon_member_id, String device_id, String device_token, String premium_authentication_token, boolean is_tap_sign_up) {
      // The name handed to Intrinsics.checkNotNullParameter is "fbId", the parameter's name, not the field name fbid. All
      // other checks use names that match their fields.
      Intrinsics.checkNotNullParameter(fbId, "fbId");
      Intrinsics.checkNotNullParameter(access_token, "access_token");
      Intrinsics.checkNotNullParameter(receipt_android, "receipt_android");
      Intrinsics.checkNotNullParameter(device_id, "device_id");
      Intrinsics.checkNotNullParameter(device_token, "device_token");
      Intrinsics.checkNotNullParameter(premium_authentication_token, "premium_authentication_token");
      // The AppConfig entry is cast to String and stored without a null check, unlike the
      // arguments checked above.
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.android = "true";
      this.fbid = fbId;
      this.access_token = access_token;
      this.salon_member_id = salon_member_id;
      this.receipt_android = receipt_android;
      this.device_id = device_id;
      this.device_token = device_token;
      this.premium_authentication_token = premium_authentication_token;
      this.is_tap_sign_up = is_tap_sign_up;
   }

   public final String getAccess_token() {
      return this.access_token;
   }

   public final String getAndroid() {
      return this.android;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final String getDevice_id() {
      return this.device_id;
   }

   public final String getDevice_token() {
      return this.device_token;
   }

   public final String getFbid() {
      return this.fbid;
   }

   public final String getPremium_authentication_token() {
      return this.premium_authentication_token;
   }

   public final String getReceipt_android() {
      return this.receipt_android;
   }

   public final int getSalon_member_id() {
      return this.salon_member_id;
   }

   /**
    * This boolean getter is named after the field, with no get prefix. set_tap_sign_up is the
    * setter that changes the value it returns.
    */
   public final boolean is_tap_sign_up() {
      return this.is_tap_sign_up;
   }

   public final void setAccess_token(String access_token) {
      Intrinsics.checkNotNullParameter(access_token, "<set-?>");
      this.access_token = access_token;
   }

   public final void setAndroid(String android) {
      Intrinsics.checkNotNullParameter(android, "<set-?>");
      this.android = android;
   }

   public final void setAppkey(String appkey) {
      // This setter has no Intrinsics.checkNotNullParameter call, unlike every other String setter in the class, so appkey
      // may be set to null.
      this.appkey = appkey;
   }

   public final void setDevice_id(String device_id) {
      Intrinsics.checkNotNullParameter(device_id, "<set-?>");
      this.device_id = device_id;
   }

   public final void setDevice_token(String device_token) {
      Intrinsics.checkNotNullParameter(device_token, "<set-?>");
      this.device_token = device_token;
   }

   public final void setFbid(String fbid) {
      // A null fbid fails here before the assignment, leaving the previous value in place.
      Intrinsics.checkNotNullParameter(fbid, "<set-?>");
      this.fbid = fbid;
   }

   public final void setPremium_authentication_token(String premium_authentication_token) {
      Intrinsics.checkNotNullParameter(premium_authentication_token, "<set-?>");
      this.premium_authentication_token = premium_authentication_token;
   }

   public final void setReceipt_android(String receipt_android) {
      Intrinsics.checkNotNullParameter(receipt_android, "<set-?>");
      this.receipt_android = receipt_android;
   }

   public final void setSalon_member_id(int salon_member_id) {
      this.salon_member_id = salon_member_id;
   }

   /**
    * A boolean cannot be null, so any value replaces the flag directly.
    */
   public final void set_tap_sign_up(boolean is_tap_sign_up) {
      this.is_tap_sign_up = is_tap_sign_up;
   }
}
