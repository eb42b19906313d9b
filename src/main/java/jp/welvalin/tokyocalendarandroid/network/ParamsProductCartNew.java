/*
 * Holds the fields of a product cart request as a mutable bean. The constructor fixes the cart,
 * cart detail and SKU ids. The app key is read from AppConfig's "appkey" value when the object is
 * created, and android defaults to the string "true". deviceId starts empty, and memberId and
 * saleNum start at 0 until their setters are called, so callers set these before the object is
 * handed on.
 */
package jp.welvalin.tokyocalendarandroid.network;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import config.AppConfig;

public final class ParamsProductCartNew {
   /**
    * Read once per instance during construction, so a later change in AppConfig does not reach an
    * existing object; setAppkey can still replace it.
    */
   private String appkey = (String)AppConfig.getValues().get("appkey");
   private String deviceId = "";
   private String android = "true";
   private int memberId;
   private int productCartId;
   private int productCartDetailId;
   private int productSkuId;
   /**
    * No constructor takes this value, so it stays 0 unless setSaleNum is called.
    */
   private int saleNum;

   public ParamsProductCartNew(int productCartId, int productCartDetailId, int productSkuId) {
      this.productCartId = productCartId;
      this.productCartDetailId = productCartDetailId;
      this.productSkuId = productSkuId;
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

   public final int getMemberId() {
      return this.memberId;
   }

   public final int getProductCartDetailId() {
      return this.productCartDetailId;
   }

   public final int getProductCartId() {
      return this.productCartId;
   }

   public final int getProductSkuId() {
      return this.productSkuId;
   }

   public final int getSaleNum() {
      return this.saleNum;
   }

   /**
    * The Kotlin null check throws before the assignment, so android cannot become null through
    * this setter.
    */
   public final void setAndroid(@NotNull String android) {
      Intrinsics.checkNotNullParameter(android, "<set-?>");
      this.android = android;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final void setDeviceId(@NotNull String deviceId) {
      Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
      this.deviceId = deviceId;
   }

   public final void setMemberId(int memberId) {
      this.memberId = memberId;
   }

   public final void setProductCartDetailId(int productCartDetailId) {
      this.productCartDetailId = productCartDetailId;
   }

   public final void setProductCartId(int productCartId) {
      this.productCartId = productCartId;
   }

   public final void setProductSkuId(int productSkuId) {
      this.productSkuId = productSkuId;
   }

   public final void setSaleNum(int saleNum) {
      this.saleNum = saleNum;
   }
}
