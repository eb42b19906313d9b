/*
 * Holds a member id, a device id and the app key, with a getter and setter for each and no checks;
 * the app key is read from AppConfig at construction.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

public final class ParamPurchaseHistory {
   /**
    * Read once per instance; a non-String value under "appkey" makes construction fail with
    * ClassCastException.
    */
   private String appkey = (String)AppConfig.getValues().get("appkey");
   private String deviceId;
   private int memberId;

   public ParamPurchaseHistory(int memberId, String deviceId) {
      super();
      this.memberId = memberId;
      this.deviceId = deviceId;
   }

   public final String getDeviceId() {
      return this.deviceId;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final int getMemberId() {
      return this.memberId;
   }

   public final void setDeviceId(String deviceId) {
      this.deviceId = deviceId;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final void setMemberId(int memberId) {
      this.memberId = memberId;
   }
}
