/*
 * Mutable holder for meetup parameters: the AppConfig appkey, device and authentication tokens
 * that start as empty strings, and several integer ids, a status code and a page number. The three
 * constructors have different arities and each fills a different subset of the ints, leaving the
 * rest at 0; a caller picks the constructor that matches the ids it has and fills others through
 * setters. No constructor reads user preferences, so the tokens stay empty until their setters
 * replace them.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ParamsSalonMeetup {
   /**
    * Field initializers run before every constructor body, so each constructor starts with the
    * appkey and the empty tokens already in place.
    */
   private String appkey = (String)AppConfig.getValues().get("appkey");
   private String deviceToken = "";
   private String authenticationToken = "";
   private int salonId;
   private int salonMemberId;
   private int joinSalonMemberId;
   private int sponsorSalonMemberId;
   private int meetupId;
   private int meetupJoinApprovalStatusCode;
   private int pageNo;

   /**
    * Sets only the salon-level ids; meetupId, meetupJoinApprovalStatusCode and pageNo stay 0.
    */
   public ParamsSalonMeetup(int salonMemberId, int salonId, int sponsorSalonMemberId, int joinSalonMemberId) {
      this.salonMemberId = salonMemberId;
      this.salonId = salonId;
      this.sponsorSalonMemberId = sponsorSalonMemberId;
      this.joinSalonMemberId = joinSalonMemberId;
   }

   /**
    * Example: new ParamsSalonMeetup(5, 9, 1) gives meetupId 5, salonMemberId 9 and status code 1,
    * and leaves salonId, the sponsor and join ids and pageNo at 0.
    */
   public ParamsSalonMeetup(int meetupId, int salonMemberId, int meetupJoinApprovalStatusCode) {
      this.meetupId = meetupId;
      this.salonMemberId = salonMemberId;
      this.meetupJoinApprovalStatusCode = meetupJoinApprovalStatusCode;
   }

   /**
    * Same result as the three-argument form, except that the status code stays 0.
    */
   public ParamsSalonMeetup(int meetupId, int salonMemberId) {
      this.meetupId = meetupId;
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

   public final int getJoinSalonMemberId() {
      return this.joinSalonMemberId;
   }

   public final int getMeetupId() {
      return this.meetupId;
   }

   public final int getMeetupJoinApprovalStatusCode() {
      return this.meetupJoinApprovalStatusCode;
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

   public final int getSponsorSalonMemberId() {
      return this.sponsorSalonMemberId;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   /**
    * The null check, together with the empty-string initializer, keeps authenticationToken
    * non-null for the object's whole life.
    */
   public final void setAuthenticationToken(String authenticationToken) {
      Intrinsics.checkNotNullParameter(authenticationToken, "<set-?>");
      this.authenticationToken = authenticationToken;
   }

   public final void setDeviceToken(String deviceToken) {
      Intrinsics.checkNotNullParameter(deviceToken, "<set-?>");
      this.deviceToken = deviceToken;
   }

   public final void setJoinSalonMemberId(int joinSalonMemberId) {
      this.joinSalonMemberId = joinSalonMemberId;
   }

   public final void setMeetupId(int meetupId) {
      this.meetupId = meetupId;
   }

   public final void setMeetupJoinApprovalStatusCode(int meetupJoinApprovalStatusCode) {
      this.meetupJoinApprovalStatusCode = meetupJoinApprovalStatusCode;
   }

   /**
    * No constructor takes pageNo, so this setter is the only way to make it nonzero.
    */
   public final void setPageNo(int pageNo) {
      this.pageNo = pageNo;
   }

   public final void setSalonId(int salonId) {
      this.salonId = salonId;
   }

   public final void setSalonMemberId(int salonMemberId) {
      this.salonMemberId = salonMemberId;
   }

   public final void setSponsorSalonMemberId(int sponsorSalonMemberId) {
      this.sponsorSalonMemberId = sponsorSalonMemberId;
   }
}
