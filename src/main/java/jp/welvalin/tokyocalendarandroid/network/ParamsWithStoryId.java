/*
 * Wraps a story header id for a request, together with the app key read from AppConfig's "appkey"
 * value for each new instance and android defaulting to "true". Only storyHeaderId comes from the
 * constructor; the other two fields change only through their setters. setAndroid rejects null and
 * setAppkey does not.
 */
package jp.welvalin.tokyocalendarandroid.network;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import config.AppConfig;

public final class ParamsWithStoryId {
   private String appkey = (String)AppConfig.getValues().get("appkey");
   private String android = "true";
   private int storyHeaderId;

   public ParamsWithStoryId(int storyHeaderId) {
      this.storyHeaderId = storyHeaderId;
   }

   @NotNull
   public final String getAndroid() {
      return this.android;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final int getStoryHeaderId() {
      return this.storyHeaderId;
   }

   public final void setAndroid(@NotNull String android) {
      Intrinsics.checkNotNullParameter(android, "<set-?>");
      this.android = android;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final void setStoryHeaderId(int storyHeaderId) {
      this.storyHeaderId = storyHeaderId;
   }
}
