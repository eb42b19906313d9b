/*
 * Holds the request parameters for an ad lookup: the display position numbers and area codes
 * passed in, the app key taken from AppConfig at construction, and an android flag fixed to the
 * string "true". The lists are stored as given, so later changes made by the caller show through
 * the getters.
 */
package jp.welvalin.tokyocalendarandroid.network.common;

import java.util.List;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ParamsWithAdPosition {
   private List<Integer> dispPositionNos;
   private List<Integer> dispAreaCodes;
   private String appkey;
   private String android;

   public ParamsWithAdPosition(List<Integer> dispPositionNos, List<Integer> dispAreaCodes) {
      Intrinsics.checkNotNullParameter(dispPositionNos, "dispPositionNos");
      Intrinsics.checkNotNullParameter(dispAreaCodes, "dispAreaCodes");
      this.dispPositionNos = dispPositionNos;
      this.dispAreaCodes = dispAreaCodes;
      // The app key is read once, here. A missing "appkey" entry leaves it null, which setAppkey
      // also accepts, unlike the other setters.
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.android = "true";
   }

   public final String getAndroid() {
      return this.android;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final List<Integer> getDispAreaCodes() {
      return this.dispAreaCodes;
   }

   public final List<Integer> getDispPositionNos() {
      return this.dispPositionNos;
   }

   public final void setAndroid(String android) {
      Intrinsics.checkNotNullParameter(android, "<set-?>");
      this.android = android;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final void setDispAreaCodes(List<Integer> dispAreaCodes) {
      Intrinsics.checkNotNullParameter(dispAreaCodes, "<set-?>");
      this.dispAreaCodes = dispAreaCodes;
   }

   public final void setDispPositionNos(List<Integer> dispPositionNos) {
      Intrinsics.checkNotNullParameter(dispPositionNos, "<set-?>");
      this.dispPositionNos = dispPositionNos;
   }
}
