/*
 * Holds the fields of a member login request built around an identity token, together with the
 * purchase receipt, device id and token, premium token, first and last name, and a sign-up flag.
 * The constructor first null-checks every String argument, then reads appkey from AppConfig, fixes
 * android at "true" and copies the rest into fields. Afterwards each field has a getter and a
 * setter, so callers can change any value on an existing instance. No field is final.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ParamMemberLoginWithApple {
   /**
    * Filled once per instance from AppConfig's values. A later change to that lookup does not
    * reach an existing instance unless setAppkey is called.
    */
   private String appkey;
   /**
    * Starts as the String "true", not a boolean. setAndroid can replace it with any non-null
    * String.
    */
   private String android;
   private String identity_token;
   /**
    * Stored exactly as passed. No range check is made, so 0 or a negative id goes through
    * unchanged.
    */
   private int salon_member_id;
   private String receipt_android;
   private String device_id;
   private String device_token;
   private String premium_authentication_token;
   private String first_name;
   private String last_name;
   private boolean is_tap_sign_up;

   public ParamMemberLoginWithApple(String identity_token, String receipt_android, int salon_member_id, String device_id, String device_token, String premium_authentication_token, String first_name, String last_name, boolean is_tap_sign_up) {
      // Each String argument is passed to Intrinsics.checkNotNullParameter with its own name before any field is assigned.
      // first_name and last_name are included, so a caller with no name still has to pass a
      // String.
      Intrinsics.checkNotNullParameter(identity_token, "identity_token");
      Intrinsics.checkNotNullParameter(receipt_android, "receipt_android");
      Intrinsics.checkNotNullParameter(device_id, "device_id");
      Intrinsics.checkNotNullParameter(device_token, "device_token");
      Intrinsics.checkNotNullParameter(premium_authentication_token, "premium_authentication_token");
      Intrinsics.checkNotNullParameter(first_name, "first_name");
      Intrinsics.checkNotNullParameter(last_name, "last_name");
      // The looked-up value is cast to String, so a non-String entry throws ClassCastException
      // here. A null result is stored with no check.
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.android = "true";
      this.identity_token = identity_token;
      this.salon_member_id = salon_member_id;
      this.receipt_android = receipt_android;
      this.device_id = device_id;
      this.device_token = device_token;
      this.premium_authentication_token = premium_authentication_token;
      this.first_name = first_name;
      this.last_name = last_name;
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

   public final String getFirst_name() {
      return this.first_name;
   }

   public final String getIdentity_token() {
      return this.identity_token;
   }

   public final String getLast_name() {
      return this.last_name;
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
      // A null argument fails before the assignment, so the old value stays. Every checked setter
      // reports the same literal name rather than its field name.
      Intrinsics.checkNotNullParameter(android, "<set-?>");
      this.android = android;
   }

   public final void setAppkey(String appkey) {
      // This is the only String setter with no Intrinsics.checkNotNullParameter call. That makes appkey the one String field
      // that can be set to null after construction.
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

   public final void setFirst_name(String first_name) {
      Intrinsics.checkNotNullParameter(first_name, "<set-?>");
      this.first_name = first_name;
   }

   public final void setIdentity_token(String identity_token) {
      Intrinsics.checkNotNullParameter(identity_token, "<set-?>");
      this.identity_token = identity_token;
   }

   public final void setLast_name(String last_name) {
      Intrinsics.checkNotNullParameter(last_name, "<set-?>");
      this.last_name = last_name;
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
    * The argument is an int, so no null check applies and any value is stored.
    */
   public final void setSalon_member_id(int salon_member_id) {
      this.salon_member_id = salon_member_id;
   }

   /**
    * Sets the flag that is_tap_sign_up() returns. A boolean needs no check.
    */
   public final void set_tap_sign_up(boolean is_tap_sign_up) {
      this.is_tap_sign_up = is_tap_sign_up;
   }
}
