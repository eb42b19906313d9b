/*
 * Mutable holder for a product id, a member id, a device id string, the AppConfig appkey, and a
 * string fixed to "true". The product id is stored in both product_id and productId from one
 * constructor argument, and the two fields can diverge later because their setters are
 * independent. The device id is required non-null both at construction and in its setter.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ParamsWithProductIdMemberIdDeviceId {
   private int product_id;
   private String appkey;
   private int productId;
   private String android;
   private int memberId;
   /**
    * Never null, because the constructor and the setter both reject null.
    */
   private String deviceId;

   public ParamsWithProductIdMemberIdDeviceId(int product_id, int memberId, String deviceId) {
      // This check runs before any assignment, so a null deviceId throws and no partly filled
      // object is returned.
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      this.product_id = product_id;
      // Mirrors the same argument into the second product id field; both hold equal values right
      // after construction.
      this.productId = product_id;
      this.memberId = memberId;
      this.deviceId = deviceId;
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.android = "true";
   }

   public final String getAndroid() {
      return this.android;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final String getDeviceId() {
      return this.deviceId;
   }

   public final int getMemberId() {
      return this.memberId;
   }

   public final int getProductId() {
      return this.productId;
   }

   public final int getProduct_id() {
      return this.product_id;
   }

   public final void setAndroid(String android) {
      Intrinsics.checkNotNullParameter(android, "<set-?>");
      this.android = android;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final void setDeviceId(String deviceId) {
      Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
      this.deviceId = deviceId;
   }

   public final void setMemberId(int memberId) {
      this.memberId = memberId;
   }

   public final void setProductId(int productId) {
      this.productId = productId;
   }

   /**
    * Changes product_id only, not productId.
    */
   public final void setProduct_id(int product_id) {
      this.product_id = product_id;
   }
}
