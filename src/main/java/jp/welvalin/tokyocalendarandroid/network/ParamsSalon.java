/*
 * Mutable holder for one salon parameter set: integer ids, a page number, the appkey read from
 * AppConfig, and device and authentication token strings. The first constructor fills only two ids
 * and leaves both tokens as empty strings. The second constructor takes a device token and reads
 * the authentication token from UserPreferenceManager, so that manager must be available before it
 * is called. After construction, getters and setters only read and overwrite fields, and no field
 * is derived from another.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

import app.preference.UserPreferenceManager;

import kotlin.jvm.internal.Intrinsics;

public final class ParamsSalon {
   /**
    * Neither constructor sets salonId, so it stays 0 until setSalonId is called.
    */
   private int salonId;
   private String appkey;
   private String deviceToken;
   private String authenticationToken;
   private int salonMemberId;
   private int memberId;
   private int reactionSalonMemberId;
   private int pageNo;

   /**
    * Leaves reactionSalonMemberId, pageNo and salonId at 0, and sets both tokens to empty strings
    * rather than null.
    */
   public ParamsSalon(int salonMemberId, int memberId) {
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.deviceToken = "";
      this.authenticationToken = "";
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.salonMemberId = salonMemberId;
      this.memberId = memberId;
   }

   /**
    * If deviceToken is null this throws before any field is assigned, so no partly filled object
    * escapes; memberId and salonId stay 0.
    */
   public ParamsSalon(String deviceToken, int salonMemberId, int reactionSalonMemberId, int pageNo) {
      Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.authenticationToken = "";
      this.deviceToken = deviceToken;
      // The token comes from user preferences and is read once here, so a token stored later is
      // not seen by this instance unless setAuthenticationToken is called.
      this.authenticationToken = UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceManager.UserPreferenceKey.AUTHENTICATION_TOKEN);
      this.salonMemberId = salonMemberId;
      this.reactionSalonMemberId = reactionSalonMemberId;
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

   public final int getMemberId() {
      return this.memberId;
   }

   public final int getPageNo() {
      return this.pageNo;
   }

   public final int getReactionSalonMemberId() {
      return this.reactionSalonMemberId;
   }

   public final int getSalonId() {
      return this.salonId;
   }

   public final int getSalonMemberId() {
      return this.salonMemberId;
   }

   /**
    * Unlike the token setters, this accepts null without a check.
    */
   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final void setAuthenticationToken(String authenticationToken) {
      Intrinsics.checkNotNullParameter(authenticationToken, "<set-?>");
      this.authenticationToken = authenticationToken;
   }

   public final void setDeviceToken(String deviceToken) {
      Intrinsics.checkNotNullParameter(deviceToken, "<set-?>");
      this.deviceToken = deviceToken;
   }

   public final void setMemberId(int memberId) {
      this.memberId = memberId;
   }

   public final void setPageNo(int pageNo) {
      this.pageNo = pageNo;
   }

   public final void setReactionSalonMemberId(int reactionSalonMemberId) {
      this.reactionSalonMemberId = reactionSalonMemberId;
   }

   public final void setSalonId(int salonId) {
      this.salonId = salonId;
   }

   public final void setSalonMemberId(int salonMemberId) {
      this.salonMemberId = salonMemberId;
   }
}
