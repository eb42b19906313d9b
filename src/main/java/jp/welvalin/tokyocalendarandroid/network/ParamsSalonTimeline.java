/*
 * Mutable holder for a paged request. The constructor sets the salon member id and page number;
 * salonId stays 0 until setSalonId is called. The appkey comes from AppConfig, and the device and
 * authentication tokens start as empty strings.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ParamsSalonTimeline {
   /**
    * Initializers run before the constructor body, so the appkey and both tokens are in place
    * before the ids are assigned.
    */
   private String appkey = (String)AppConfig.getValues().get("appkey");
   private String deviceToken = "";
   private String authenticationToken = "";
   private int salonId;
   private int salonMemberId;
   private int pageNo;

   /**
    * Both values are stored as given; nothing checks for a zero or negative page number.
    */
   public ParamsSalonTimeline(int salonMemberId, int pageNo) {
      this.salonMemberId = salonMemberId;
      this.pageNo = pageNo;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final String getAuthenticationToken() {
      return this.authenticationToken;
   }

   public final String getDeviceToken() {
      return this.deviceToken;
   }

   public final int getPageNo() {
      return this.pageNo;
   }

   public final int getSalonId() {
      return this.salonId;
   }

   public final int getSalonMemberId() {
      return this.salonMemberId;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   /**
    * Rejects null, so the token is always a string, either empty or whatever was last set.
    */
   public final void setAuthenticationToken(String authenticationToken) {
      Intrinsics.checkNotNullParameter(authenticationToken, "<set-?>");
      this.authenticationToken = authenticationToken;
   }

   public final void setDeviceToken(String deviceToken) {
      Intrinsics.checkNotNullParameter(deviceToken, "<set-?>");
      this.deviceToken = deviceToken;
   }

   public final void setPageNo(int pageNo) {
      this.pageNo = pageNo;
   }

   public final void setSalonId(int salonId) {
      this.salonId = salonId;
   }

   public final void setSalonMemberId(int salonMemberId) {
      this.salonMemberId = salonMemberId;
   }
}
