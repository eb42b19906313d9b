/*
 * Carries a member id and a device id together. Alongside them it holds the app key from AppConfig
 * and the device token read from the UserPreferenceManager instance during construction, with
 * android set to "true". The constructor rejects a null device id before storing anything. The
 * setters for android, deviceId and deviceToken also reject null, while appkey and memberId are
 * assigned as given.
 */
package jp.welvalin.tokyocalendarandroid.network;

import app.preference.UserPreferenceManager;
import app.preference.UserPreferenceManager.UserPreferenceKey;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import config.AppConfig;

public final class ParamsWithMemberIdOrDeviceId {
   private String appkey;
   private String deviceToken;
   private String android = "true";
   private int memberId;
   private String deviceId;

   public ParamsWithMemberIdOrDeviceId(int memberId, @NotNull String deviceId) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      this.memberId = memberId;
      this.deviceId = deviceId;
      this.appkey = (String)AppConfig.getValues().get("appkey");
      // Read after the ids and app key are stored. A token saved to preferences later reaches this
      // object only through setDeviceToken.
      this.deviceToken = UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceKey.DEVICE_TOKEN);
   }

   @NotNull
   public final String getAndroid() {
      return this.android;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   @NotNull
   public final String getDeviceId() {
      return this.deviceId;
   }

   @NotNull
   public final String getDeviceToken() {
      return this.deviceToken;
   }

   public final int getMemberId() {
      return this.memberId;
   }

   public final void setAndroid(@NotNull String android) {
      Intrinsics.checkNotNullParameter(android, "<set-?>");
      this.android = android;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final void setDeviceId(@NotNull String deviceId) {
      Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
      this.deviceId = deviceId;
   }

   public final void setDeviceToken(@NotNull String deviceToken) {
      Intrinsics.checkNotNullParameter(deviceToken, "<set-?>");
      this.deviceToken = deviceToken;
   }

   public final void setMemberId(int memberId) {
      this.memberId = memberId;
   }
}
