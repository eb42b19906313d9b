/*
 * Mutable holder for a request keyed by category id and page number. The category id, page number,
 * banner flag and version come from the constructor. The appkey comes from AppConfig and the
 * authentication token from UserPreferenceManager, both read at construction. A string field is
 * fixed to "true" by the constructor. Creating an instance therefore needs the preference manager
 * to be available.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

import app.preference.UserPreferenceManager;

import kotlin.jvm.internal.Intrinsics;

public final class ParamsWithPageNo {
   private String appkey;
   private int categoryId;
   private int pageNo;
   private int displayBannerFlag;
   /**
    * Holds the string "true" rather than a boolean, and its setter rejects null.
    */
   private String android;
   private int version;
   private String authenticationToken;

   /**
    * The four arguments are stored unchanged; for example, (2, 1, 0, 10) gives categoryId 2,
    * pageNo 1, displayBannerFlag 0 and version 10.
    */
   public ParamsWithPageNo(int categoryId, int pageNo, int displayBannerFlag, int version) {
      this.categoryId = categoryId;
      this.pageNo = pageNo;
      this.displayBannerFlag = displayBannerFlag;
      this.version = version;
      this.appkey = (String)AppConfig.getValues().get("appkey");
      // Read once here, so a token saved to preferences later is not seen unless a new instance is
      // made or setAuthenticationToken is called.
      this.authenticationToken = UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceManager.UserPreferenceKey.AUTHENTICATION_TOKEN);
      this.android = "true";
   }

   public final String getAndroid() {
      return this.android;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final String getAuthenticationToken() {
      return this.authenticationToken;
   }

   public final int getCategoryId() {
      return this.categoryId;
   }

   public final int getDisplayBannerFlag() {
      return this.displayBannerFlag;
   }

   public final int getPageNo() {
      return this.pageNo;
   }

   public final int getVersion() {
      return this.version;
   }

   public final void setAndroid(String android) {
      Intrinsics.checkNotNullParameter(android, "<set-?>");
      this.android = android;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   /**
    * Throws on null.
    */
   public final void setAuthenticationToken(String authenticationToken) {
      Intrinsics.checkNotNullParameter(authenticationToken, "<set-?>");
      this.authenticationToken = authenticationToken;
   }

   public final void setCategoryId(int categoryId) {
      this.categoryId = categoryId;
   }

   public final void setDisplayBannerFlag(int displayBannerFlag) {
      this.displayBannerFlag = displayBannerFlag;
   }

   public final void setPageNo(int pageNo) {
      this.pageNo = pageNo;
   }

   public final void setVersion(int version) {
      this.version = version;
   }
}
