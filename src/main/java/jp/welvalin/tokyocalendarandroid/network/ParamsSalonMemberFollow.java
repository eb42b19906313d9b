/*
 * Mutable holder for follow parameters: the AppConfig appkey, two token strings left empty, and
 * integer ids, flags and a page number. The two constructors have different arities and fill
 * different subsets. The three-argument one sets the followed member and the follow flag; the
 * four-argument one sets the self member, the count flag and the page number. Fields a constructor
 * does not set stay 0, and salonId can only be set through its setter.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ParamsSalonMemberFollow {
   private int salonId;
   private String appkey;
   private String deviceToken;
   private String authenticationToken;
   /**
    * Both flags are plain ints; nothing here checks their range.
    */
   private int followFlag;
   private int salonMemberId;
   private int followedSalonMemberId;
   private int selfSalonMemberId;
   private int followCountFlag;
   private int pageNo;

   /**
    * Example: (3, 8, 1) gives salonMemberId 3, followedSalonMemberId 8 and followFlag 1, and
    * leaves selfSalonMemberId, followCountFlag and pageNo at 0.
    */
   public ParamsSalonMemberFollow(int salonMemberId, int followedSalonMemberId, int followFlag) {
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.deviceToken = "";
      this.authenticationToken = "";
      this.salonMemberId = salonMemberId;
      this.followedSalonMemberId = followedSalonMemberId;
      this.followFlag = followFlag;
      this.appkey = (String)AppConfig.getValues().get("appkey");
   }

   /**
    * Example: (3, 4, 1, 2) gives salonMemberId 3, selfSalonMemberId 4, followCountFlag 1 and
    * pageNo 2, and leaves followedSalonMemberId and followFlag at 0.
    */
   public ParamsSalonMemberFollow(int salonMemberId, int selfSalonMemberId, int followCountFlag, int pageNo) {
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.deviceToken = "";
      this.authenticationToken = "";
      this.salonMemberId = salonMemberId;
      this.selfSalonMemberId = selfSalonMemberId;
      this.followCountFlag = followCountFlag;
      this.pageNo = pageNo;
      this.appkey = (String)AppConfig.getValues().get("appkey");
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

   public final int getFollowCountFlag() {
      return this.followCountFlag;
   }

   public final int getFollowFlag() {
      return this.followFlag;
   }

   public final int getFollowedSalonMemberId() {
      return this.followedSalonMemberId;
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

   public final int getSelfSalonMemberId() {
      return this.selfSalonMemberId;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   /**
    * The tokens start empty and both token setters reject null, so neither token field is ever
    * null.
    */
   public final void setAuthenticationToken(String authenticationToken) {
      Intrinsics.checkNotNullParameter(authenticationToken, "<set-?>");
      this.authenticationToken = authenticationToken;
   }

   public final void setDeviceToken(String deviceToken) {
      Intrinsics.checkNotNullParameter(deviceToken, "<set-?>");
      this.deviceToken = deviceToken;
   }

   public final void setFollowCountFlag(int followCountFlag) {
      this.followCountFlag = followCountFlag;
   }

   public final void setFollowFlag(int followFlag) {
      this.followFlag = followFlag;
   }

   public final void setFollowedSalonMemberId(int followedSalonMemberId) {
      this.followedSalonMemberId = followedSalonMemberId;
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

   public final void setSelfSalonMemberId(int selfSalonMemberId) {
      this.selfSalonMemberId = selfSalonMemberId;
   }
}
