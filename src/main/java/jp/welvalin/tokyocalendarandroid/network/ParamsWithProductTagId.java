/*
 * Carries a product tag id, a member id and a device id, plus the app key read from AppConfig's
 * "appkey" value and android set to "true". The constructor fixes all three ids. Among the string
 * setters, only setAppkey accepts null.
 */
package jp.welvalin.tokyocalendarandroid.network;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import config.AppConfig;

public final class ParamsWithProductTagId {
   private String appkey;
   private String android;
   private int memberId;
   private int productTagId;
   private String deviceId;

   public ParamsWithProductTagId(int productTagId, int memberId, @NotNull String deviceId) {
      // android is assigned before the null check on deviceId. If that check throws, the
      // constructor never returns an object, so the early assignment has no visible effect.
      this.android = "true";
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      this.productTagId = productTagId;
      this.memberId = memberId;
      this.deviceId = deviceId;
      // Read last, after the ids are stored, and only once per instance.
      this.appkey = (String)AppConfig.getValues().get("appkey");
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

   public final int getMemberId() {
      return this.memberId;
   }

   public final int getProductTagId() {
      return this.productTagId;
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

   public final void setMemberId(int memberId) {
      this.memberId = memberId;
   }

   public final void setProductTagId(int productTagId) {
      this.productTagId = productTagId;
   }
}
