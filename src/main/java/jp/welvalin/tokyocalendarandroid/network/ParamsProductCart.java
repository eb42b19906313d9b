/*
 * Holds cart values for two uses, chosen by the constructor: adding a SKU for a member and device,
 * or referring to an existing cart entry by its id. Fields a constructor leaves out keep their
 * defaults, and every field has a getter and setter with no checks. The app key comes from
 * AppConfig and the platform flag starts as "true".
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

public final class ParamsProductCart {
   private String appkey = (String)AppConfig.getValues().get("appkey");
   private String android = "true";
   private int memberId;
   /**
    * Starts as an empty string, as does deviceToken, so the cart-id constructor leaves both as ""
    * rather than null.
    */
   private String deviceId = "";
   private String deviceToken = "";
   private int productCartId;
   private int productSkuId;
   private int saleNum;

   /**
    * productCartId is not a parameter and stays 0 until setProductCartId is called.
    */
   public ParamsProductCart(int memberId, String deviceId, int productSkuId, int saleNum, String deviceToken) {
      super();
      this.memberId = memberId;
      this.deviceId = deviceId;
      this.productSkuId = productSkuId;
      this.saleNum = saleNum;
      this.deviceToken = deviceToken;
   }

   public final void setProductCartId(int productCartId) {
      this.productCartId = productCartId;
   }

   public final void setMemberId(int memberId) {
      this.memberId = memberId;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final void setSaleNum(int saleNum) {
      this.saleNum = saleNum;
   }

   public final int getMemberId() {
      return this.memberId;
   }

   public final String getDeviceId() {
      return this.deviceId;
   }

   public final int getProductSkuId() {
      return this.productSkuId;
   }

   public final void setProductSkuId(int productSkuId) {
      this.productSkuId = productSkuId;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final String getDeviceToken() {
      return this.deviceToken;
   }

   public final void setDeviceId(String deviceId) {
      this.deviceId = deviceId;
   }

   public final void setAndroid(String android) {
      this.android = android;
   }

   public final int getProductCartId() {
      return this.productCartId;
   }

   public final void setDeviceToken(String deviceToken) {
      this.deviceToken = deviceToken;
   }

   public final String getAndroid() {
      return this.android;
   }

   public final int getSaleNum() {
      return this.saleNum;
   }

   /**
    * Sets only the cart id, SKU and quantity. memberId stays 0 and the device fields stay "".
    */
   public ParamsProductCart(int productCartId, int productSkuId, int saleNum) {
      super();
      this.productCartId = productCartId;
      this.productSkuId = productSkuId;
      this.saleNum = saleNum;
   }
}
