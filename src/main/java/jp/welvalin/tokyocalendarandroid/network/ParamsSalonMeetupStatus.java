/*
 * Mutable holder that pairs a salon id and a salon member id with the AppConfig appkey and two
 * token strings. The tokens start as empty strings and their setters reject null, so they are
 * never null. The appkey setter has no such check.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ParamsSalonMeetupStatus {
   /**
    * Read once per instance; if the AppConfig map changes later, existing objects keep the value
    * they captured.
    */
   private String appkey = (String)AppConfig.getValues().get("appkey");
   private String deviceToken = "";
   private String authenticationToken = "";
   private int salonMemberId;
   private int salonId;

   /**
    * The single constructor; field initializers have already set the appkey and the empty tokens
    * when this body runs.
    */
   public ParamsSalonMeetupStatus(int salonId, int salonMemberId) {
      this.salonId = salonId;
      this.salonMemberId = salonMemberId;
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
    * Throws on null, which keeps the token field non-null.
    */
   public final void setAuthenticationToken(String authenticationToken) {
      Intrinsics.checkNotNullParameter(authenticationToken, "<set-?>");
      this.authenticationToken = authenticationToken;
   }

   public final void setDeviceToken(String deviceToken) {
      Intrinsics.checkNotNullParameter(deviceToken, "<set-?>");
      this.deviceToken = deviceToken;
   }

   public final void setSalonId(int salonId) {
      this.salonId = salonId;
   }

   public final void setSalonMemberId(int salonMemberId) {
      this.salonMemberId = salonMemberId;
   }
}
