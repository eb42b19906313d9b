/*
 * Wraps a member id for a request, with the app key read from AppConfig's "appkey" value for each
 * instance. android is fixed at "true" until setAndroid changes it. setAndroid rejects null
 * through the Kotlin check, while setAppkey and setMemberId take their values as given.
 */
package jp.welvalin.tokyocalendarandroid.network;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import config.AppConfig;

public final class ParamsWithMemberId {
   private String appkey = (String)AppConfig.getValues().get("appkey");
   private String android = "true";
   private int memberId;

   public ParamsWithMemberId(int memberId) {
      this.memberId = memberId;
   }

   @NotNull
   public final String getAndroid() {
      return this.android;
   }

   public final String getAppkey() {
      return this.appkey;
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

   public final void setMemberId(int memberId) {
      this.memberId = memberId;
   }
}
