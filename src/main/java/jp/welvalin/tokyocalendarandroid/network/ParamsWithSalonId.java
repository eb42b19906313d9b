/*
 * Mutable holder for a salon id (stored in both salon_id and salonId), a salon member id, a topic
 * sort order code, the AppConfig appkey, a device token read from UserPreferenceManager, and a
 * string fixed to "true". Both constructors read the device token from preferences, so each
 * instance needs that manager to be ready when it is created. After construction, setters
 * overwrite single fields; setSalon_id and setSalonId touch separate fields.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

import app.preference.UserPreferenceManager;

import kotlin.jvm.internal.Intrinsics;

public final class ParamsWithSalonId {
   private int salon_id;
   private String appkey;
   private String deviceToken;
   private int salonId;
   private int salonMemberId;
   private int topicSortOrderCode;
   private String android;

   /**
    * The one-argument form fills salonMemberId with 1 and topicSortOrderCode with 20 as fixed
    * defaults instead of taking them as arguments.
    */
   public ParamsWithSalonId(int salon_id) {
      this.salon_id = salon_id;
      this.salonId = salon_id;
      this.salonMemberId = 1;
      this.topicSortOrderCode = 20;
      // The device token is read once at construction; a token saved later is not picked up unless
      // setDeviceToken is called.
      this.deviceToken = UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN);
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.android = "true";
   }

   /**
    * Note the parameter order: the sort code comes before the member id, so (7, 20, 3) sets
    * salon_id and salonId to 7, topicSortOrderCode to 20 and salonMemberId to 3.
    */
   public ParamsWithSalonId(int salon_id, int topicSortOrderCode, int salonMemberId) {
      this.salon_id = salon_id;
      this.salonId = salon_id;
      this.salonMemberId = salonMemberId;
      this.topicSortOrderCode = topicSortOrderCode;
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.deviceToken = UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN);
      this.android = "true";
   }

   public final String getAndroid() {
      return this.android;
   }

   public final String getAppkey() {
      return this.appkey;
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

   public final int getSalon_id() {
      return this.salon_id;
   }

   public final int getTopicSortOrderCode() {
      return this.topicSortOrderCode;
   }

   public final void setAndroid(String android) {
      Intrinsics.checkNotNullParameter(android, "<set-?>");
      this.android = android;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   /**
    * Rejects null, unlike setAppkey.
    */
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

   /**
    * Updates salon_id only; salonId keeps its earlier value.
    */
   public final void setSalon_id(int salon_id) {
      this.salon_id = salon_id;
   }

   public final void setTopicSortOrderCode(int topicSortOrderCode) {
      this.topicSortOrderCode = topicSortOrderCode;
   }
}
