/*
 * Holds the fields of a member login request made with an email and password, plus the receipt,
 * device id and token, and a premium token. Construction checks every String for null, fills
 * appkey from AppConfig and sets android to "true". Getters and setters then expose each field,
 * and every String setter except setAppkey repeats the null check. Unlike the Apple, Fb, Google
 * and Line login classes, it has no is_tap_sign_up flag.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ParamMemberLoginWithEmail {
   private String appkey;
   private String android;
   private String email;
   private String password;
   private int salon_member_id;
   private String receipt_android;
   private String device_id;
   private String device_token;
   private String premium_authentication_token;

   /**
    * email and password are adjacent String parameters. Passing them in the wrong order still
    * compiles and stores each value in the other's field. The same holds for device_id and
    * device_token.
    */
   public ParamMemberLoginWithEmail(String email, String password, String receipt_android, int salon_member_id, String device_id, String device_token, String premium_authentication_token) {
      // All six String arguments go through Intrinsics.checkNotNullParameter before any field is set. salon_member_id is an
      // int and gets no such call, so 0 or a negative id is stored unchanged.
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(password, "password");
      Intrinsics.checkNotNullParameter(receipt_android, "receipt_android");
      Intrinsics.checkNotNullParameter(device_id, "device_id");
      Intrinsics.checkNotNullParameter(device_token, "device_token");
      Intrinsics.checkNotNullParameter(premium_authentication_token, "premium_authentication_token");
      // The AppConfig value is cast to String and stored without a null check, unlike the
      // constructor arguments above it.
      this.appkey = (String)AppConfig.getValues().get("appkey");
      // A String, not a boolean. setAndroid can later replace it with any non-null String.
      this.android = "true";
      this.email = email;
      this.password = password;
      this.salon_member_id = salon_member_id;
      this.receipt_android = receipt_android;
      this.device_id = device_id;
      this.device_token = device_token;
      this.premium_authentication_token = premium_authentication_token;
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

   public final String getEmail() {
      return this.email;
   }

   public final String getPassword() {
      return this.password;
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

   public final void setAndroid(String android) {
      Intrinsics.checkNotNullParameter(android, "<set-?>");
      this.android = android;
   }

   public final void setAppkey(String appkey) {
      // This is the only String setter without an Intrinsics.checkNotNullParameter call, so appkey is the one field here that
      // can be set to null.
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

   public final void setEmail(String email) {
      Intrinsics.checkNotNullParameter(email, "<set-?>");
      this.email = email;
   }

   /**
    * A null argument fails the check before the field changes, so the previous password stays in
    * place.
    */
   public final void setPassword(String password) {
      Intrinsics.checkNotNullParameter(password, "<set-?>");
      this.password = password;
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
    * This is the only setter taking a primitive. Apart from setAppkey, it is the only setter that
    * makes no Intrinsics check.
    */
   public final void setSalon_member_id(int salon_member_id) {
      this.salon_member_id = salon_member_id;
   }
}
