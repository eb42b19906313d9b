/*
 * Holds the values of a payment charge: token id, customer id, amount, member id and device id
 * from the constructor, plus the app key from AppConfig and a "true" platform flag. Each field has
 * a getter and setter, and nothing is derived or checked.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

public final class ParamsPayCharge {
   private String appkey = (String)AppConfig.getValues().get("appkey");
   private String customerId;
   /**
    * A plain int with no unit conversion or sign check; whatever is passed is kept as is.
    */
   private int amount;
   private int memberId;
   private String deviceId;
   private String tokenId;
   private String android = "true";

   /**
    * Argument order is tokenId, customerId, amount, memberId, deviceId. amount and memberId are
    * adjacent ints, so swapping them still compiles.
    */
   public ParamsPayCharge(String tokenId, String customerId, int amount, int memberId, String deviceId) {
      super();
      this.tokenId = tokenId;
      this.customerId = customerId;
      this.amount = amount;
      this.memberId = memberId;
      this.deviceId = deviceId;
   }

   public final int getAmount() {
      return this.amount;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final int getMemberId() {
      return this.memberId;
   }

   public final void setCustomerId(String customerId) {
      this.customerId = customerId;
   }

   public final void setTokenId(String tokenId) {
      this.tokenId = tokenId;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final String getCustomerId() {
      return this.customerId;
   }

   public final void setMemberId(int memberId) {
      this.memberId = memberId;
   }

   public final String getDeviceId() {
      return this.deviceId;
   }

   public final void setAndroid(String android) {
      this.android = android;
   }

   public final void setAmount(int amount) {
      this.amount = amount;
   }

   public final String getAndroid() {
      return this.android;
   }

   public final void setDeviceId(String deviceId) {
      this.deviceId = deviceId;
   }

   public final String getTokenId() {
      return this.tokenId;
   }
}
