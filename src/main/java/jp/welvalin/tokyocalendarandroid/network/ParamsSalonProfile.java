/*
 * Mutable holder for profile parameters: the AppConfig appkey, device and authentication tokens
 * that start empty, and integer ids and a page number. The single constructor sets only the two
 * salon member ids. memberId, reactionSalonMemberId, salonId and pageNo start at 0 and change only
 * through their setters.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ParamsSalonProfile {
   private String appkey;
   private String deviceToken;
   private String authenticationToken;
   private int salonId;
   private int salonMemberId;
   private int selfSalonMemberId;
   private int memberId;
   private int reactionSalonMemberId;
   private int pageNo;

   /**
    * The tokens are set to empty strings here and are not read from preferences, so they stay
    * empty until setDeviceToken or setAuthenticationToken replaces them.
    */
   public ParamsSalonProfile(int salonMemberId, int selfSalonMemberId) {
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.deviceToken = "";
      this.authenticationToken = "";
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.salonMemberId = salonMemberId;
      this.selfSalonMemberId = selfSalonMemberId;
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

   public final int getSelfSalonMemberId() {
      return this.selfSalonMemberId;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   /**
    * Throws on null, which keeps the token non-null and consistent with its empty-string start.
    */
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

   /**
    * pageNo has no constructor argument, so it is 0 unless set here.
    */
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

   public final void setSelfSalonMemberId(int selfSalonMemberId) {
      this.selfSalonMemberId = selfSalonMemberId;
   }
}
