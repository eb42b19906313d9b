/*
 * Holds a device token and a transition code, with the app key read from AppConfig at
 * construction. It has no platform flag, and each field has a getter and setter with no checks.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

public final class ParamsPremiumIntro {
   private String appkey = (String)AppConfig.getValues().get("appkey");
   private int transitionCode;
   private String deviceToken;

   /**
    * Stores both arguments unchanged; appkey is already set by its initializer when the body runs.
    */
   public ParamsPremiumIntro(String deviceToken, int transitionCode) {
      super();
      this.deviceToken = deviceToken;
      this.transitionCode = transitionCode;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final String getDeviceToken() {
      return this.deviceToken;
   }

   public final int getTransitionCode() {
      return this.transitionCode;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final void setDeviceToken(String deviceToken) {
      this.deviceToken = deviceToken;
   }

   public final void setTransitionCode(int transitionCode) {
      this.transitionCode = transitionCode;
   }
}
