/*
 * Holds the fields of a member login request carrying a google_id_token, with the receipt, device
 * id and token, premium token and a sign-up flag. The constructor null-checks its five String
 * arguments before any assignment, so a failed check returns no object at all. It then reads
 * appkey from AppConfig and sets android to "true". Getters and setters follow, and every String
 * setter except setAppkey rejects null.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ParamMemberLoginWithGoogle {
   private String appkey;
   private String android;
   private String google_id_token;
   private String receipt_android;
   private int salon_member_id;
   private String device_id;
   private String device_token;
   private String premium_authentication_token;
   private boolean is_tap_sign_up;

   /**
    * Parameters come in the same order as the fields, from google_id_token through is_tap_sign_up.
    * device_id and device_token are adjacent Strings, so swapping them still compiles.
    */
   public ParamMemberLoginWithGoogle(String google_id_token, String receipt_android, int salon_member_id, String device_id, String device_token, String premium_authentication_token, boolean is_tap_sign_up) {
      Intrinsics.checkNotNullParameter(google_id_token, "google_id_token");
      Intrinsics.checkNotNullParameter(receipt_android, "receipt_android");
      Intrinsics.checkNotNullParameter(device_id, "device_id");
      Intrinsics.checkNotNullParameter(device_token, "device_token");
      Intrinsics.checkNotNullParameter(premium_authentication_token, "premium_authentication_token");
      // The value from AppConfig is cast to String, so a non-String entry throws
      // ClassCastException. A null result is stored unchecked.
      this.appkey = (String)AppConfig.getValues().get("appkey");
      // Always the String "true" at construction, whatever the arguments.
      this.android = "true";
      this.google_id_token = google_id_token;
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

   public final String getGoogle_id_token() {
      return this.google_id_token;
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
      // This is the only String setter that skips Intrinsics.checkNotNullParameter, so appkey can become null later.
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
    * Null is rejected before the assignment, so the previous token stays if the check fails.
    */
   public final void setGoogle_id_token(String google_id_token) {
      Intrinsics.checkNotNullParameter(google_id_token, "<set-?>");
      this.google_id_token = google_id_token;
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
    * A boolean needs no check, so the value is stored directly.
    */
   public final void set_tap_sign_up(boolean is_tap_sign_up) {
      this.is_tap_sign_up = is_tap_sign_up;
   }
}
