/*
 * Mutable holder for a product id, an optional member id, the AppConfig appkey, and a string fixed
 * to "true". The product id is kept in two fields, product_id and productId, which both
 * constructors set from the same argument. Their setters are independent, so changing one
 * afterwards leaves the other unchanged.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ParamsWithProductId {
   private int product_id;
   /**
    * Defaults to 0; only the two-argument constructor overrides it.
    */
   private int memberId = 0;
   private String appkey;
   private String android;
   private int productId;

   /**
    * Example: new ParamsWithProductId(42) gives product_id 42, productId 42 and memberId 0.
    */
   public ParamsWithProductId(int product_id) {
      this.product_id = product_id;
      this.productId = product_id;
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.android = "true";
   }

   public ParamsWithProductId(int product_id, int memberId) {
      this.product_id = product_id;
      this.productId = product_id;
      this.memberId = memberId;
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.android = "true";
   }

   public final String getAndroid() {
      return this.android;
   }

   public final String getAppkey() {
      return this.appkey;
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

   public final void setMemberId(int memberId) {
      this.memberId = memberId;
   }

   /**
    * Updates productId only; product_id keeps its earlier value.
    */
   public final void setProductId(int productId) {
      this.productId = productId;
   }

   public final void setProduct_id(int product_id) {
      this.product_id = product_id;
   }
}
