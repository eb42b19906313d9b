/*
 * Carries the data for a receipt check request. The receipt text, its signature, device id, device
 * token, product id and member id all come through the constructor, which rejects null for each
 * string before storing anything. The app key is copied from AppConfig's "appkey" value during
 * construction, and android is the string "true". The constructor and the annotated setters guard
 * every string field except appkey against null, and the fields are private, so the @NotNull
 * getters hold.
 */
package jp.welvalin.tokyocalendarandroid.network;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import config.AppConfig;

public final class ParamsVerifyReceipt {
   private String appkey;
   private String android = "true";
   private String receipt_android;
   private String signature;
   private String deviceId;
   private String deviceToken;
   private String productId;
   private int memberId;

   /**
    * The checks run in parameter order, so a null earlier in the list is the one reported. All
    * checks run before any assignment, so a rejected call never yields an object.
    */
   public ParamsVerifyReceipt(@NotNull String receipt_android, @NotNull String signature, @NotNull String deviceId, @NotNull String deviceToken, @NotNull String productId, int memberId) {
      Intrinsics.checkNotNullParameter(receipt_android, "receipt_android");
      Intrinsics.checkNotNullParameter(signature, "signature");
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
      Intrinsics.checkNotNullParameter(productId, "productId");
      // Looked up per instance, after the null checks have passed.
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.receipt_android = receipt_android;
      this.signature = signature;
      this.deviceId = deviceId;
      this.deviceToken = deviceToken;
      this.productId = productId;
      this.memberId = memberId;
   }

   @NotNull
   public final String getAndroid() {
      return this.android;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   @NotNull
   public final String getDeviceId() {
      return this.deviceId;
   }

   @NotNull
   public final String getDeviceToken() {
      return this.deviceToken;
   }

   public final int getMemberId() {
      return this.memberId;
   }

   @NotNull
   public final String getProductId() {
      return this.productId;
   }

   @NotNull
   public final String getReceipt_android() {
      return this.receipt_android;
   }

   @NotNull
   public final String getSignature() {
      return this.signature;
   }

   public final void setAndroid(@NotNull String android) {
      Intrinsics.checkNotNullParameter(android, "<set-?>");
      this.android = android;
   }

   /**
    * This is the only string setter in the class without a null check, so appkey can be set to
    * null here.
    */
   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final void setDeviceId(@NotNull String deviceId) {
      Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
      this.deviceId = deviceId;
   }

   public final void setDeviceToken(@NotNull String deviceToken) {
      Intrinsics.checkNotNullParameter(deviceToken, "<set-?>");
      this.deviceToken = deviceToken;
   }

   public final void setMemberId(int memberId) {
      this.memberId = memberId;
   }

   public final void setProductId(@NotNull String productId) {
      Intrinsics.checkNotNullParameter(productId, "<set-?>");
      this.productId = productId;
   }

   public final void setReceipt_android(@NotNull String receipt_android) {
      Intrinsics.checkNotNullParameter(receipt_android, "<set-?>");
      this.receipt_android = receipt_android;
   }

   public final void setSignature(@NotNull String signature) {
      Intrinsics.checkNotNullParameter(signature, "<set-?>");
      this.signature = signature;
   }
}
