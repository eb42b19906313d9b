/*
 * Holds the fields of a member login request carrying a line_access_token, with the purchase
 * receipt, device id and token, premium token and a sign-up flag. It has the same shape as the
 * Google login class. The constructor null-checks each String argument, loads appkey from
 * AppConfig, sets android to "true" and copies the rest. Getters and setters allow later changes,
 * and among the String setters only setAppkey takes null.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ParamMemberLoginWithLine {
   private String appkey;
   private String android;
   private String line_access_token;
   private String receipt_android;
   private int salon_member_id;
   private String device_id;
   private String device_token;
   private String premium_authentication_token;
   private boolean is_tap_sign_up;

   /**
    * Five String arguments go through Intrinsics.checkNotNullParameter before any field is set. salon_member_id and
    * is_tap_sign_up are primitives and get no such call, so any int is accepted.
    */
   public ParamMemberLoginWithLine(String line_access_token, String receipt_android, int salon_member_id, String device_id, String device_token, String premium_authentication_token, boolean is_tap_sign_up) {
      Intrinsics.checkNotNullParameter(line_access_token, "line_access_token");
      Intrinsics.checkNotNullParameter(receipt_android, "receipt_android");
      Intrinsics.checkNotNullParameter(device_id, "device_id");
      Intrinsics.checkNotNullParameter(device_token, "device_token");
      Intrinsics.checkNotNullParameter(premium_authentication_token, "premium_authentication_token");
      // The AppConfig value is cast to String, so a non-String entry throws ClassCastException. A
      // null result is stored as is.
      this.appkey = (String)AppConfig.getValues().get("appkey");
      // A String "true" rather than a boolean. It can be replaced later only with a non-null
      // String.
      this.android = "true";
      this.line_access_token = line_access_token;
      this.receipt_android = receipt_android;
      this.salon_member_id = salon_member_id;
      this.device_id = device_id;
      this.device_token = device_token;
      this.premium_authentication_token = premium_authentication_token;
      this.is_tap_sign_up = is_tap_sign_up;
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

   public final String getLine_access_token() {
      return this.line_access_token;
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

   public final boolean is_tap_sign_up() {
      return this.is_tap_sign_up;
   }

   public final void setAndroid(String android) {
      Intrinsics.checkNotNullParameter(android, "<set-?>");
      this.android = android;
   }

   public final void setAppkey(String appkey) {
      // This is the only String setter that makes no Intrinsics.checkNotNullParameter call, so appkey is the one field that
      // can be set to null here.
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

   /**
    * A null token fails the check before the assignment, so the old token is kept.
    */
   public final void setLine_access_token(String line_access_token) {
      Intrinsics.checkNotNullParameter(line_access_token, "<set-?>");
      this.line_access_token = line_access_token;
   }

   public final void setPremium_authentication_token(String premium_authentication_token) {
      Intrinsics.checkNotNullParameter(premium_authentication_token, "<set-?>");
      this.premium_authentication_token = premium_authentication_token;
   }

   public final void setReceipt_android(String receipt_android) {
      Intrinsics.checkNotNullParameter(receipt_android, "<set-?>");
      this.receipt_android = receipt_android;
   }

   /**
    * Stores any int directly, as the constructor does. No range or sign check is made.
    */
   public final void setSalon_member_id(int salon_member_id) {
      this.salon_member_id = salon_member_id;
   }

   /**
    * Sets the flag that is_tap_sign_up() returns. Any boolean is accepted.
    */
   public final void set_tap_sign_up(boolean is_tap_sign_up) {
      this.is_tap_sign_up = is_tap_sign_up;
   }
}
