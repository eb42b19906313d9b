/*
 * Holds the values of an e-book bookmark in one of three shapes, chosen by the constructor. The
 * two content constructors fill the authentication token, device id and device token from stored
 * user preferences and set the e-book and page. The id-only constructor sets just the bookmark id.
 * Fields a constructor leaves alone keep their defaults, and every field can still be read or
 * replaced through its getter and setter.
 */
package jp.welvalin.tokyocalendarandroid.network;

import app.preference.UserPreferenceManager;

import config.AppConfig;

public final class ParamsEbookBookmark {
   private String appkey = (String)AppConfig.getValues().get("appkey");
   private String authenticationToken;
   private String deviceId;
   private String deviceToken;
   private int ebookBookmarkId;
   /**
    * Boxed, as is pageNo, so both stay null when the object is built from a bookmark id alone.
    */
   private Integer ebookId;
   private Integer pageNo;
   private String pageName;

   /**
    * Boxes the two ints and records the page name; this is the only constructor that sets
    * pageName. ebookBookmarkId is left at 0.
    */
   public ParamsEbookBookmark(int ebookId, int pageNo, String pageName) {
      super();
      this.authenticationToken = UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceManager.UserPreferenceKey.AUTHENTICATION_TOKEN);
      this.deviceId = UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceManager.UserPreferenceKey.DEVICE_ID);
      this.deviceToken = UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN);
      this.ebookId = Integer.valueOf(ebookId);
      this.pageNo = Integer.valueOf(pageNo);
      this.pageName = pageName;
   }

   /**
    * Makes the same preference reads as the first constructor but stores the boxed arguments as
    * given, so a null ebookId or pageNo passes through. pageName stays null and ebookBookmarkId
    * stays 0.
    */
   public ParamsEbookBookmark(Integer ebookId, Integer pageNo) {
      this.authenticationToken = UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceManager.UserPreferenceKey.AUTHENTICATION_TOKEN);
      this.deviceId = UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceManager.UserPreferenceKey.DEVICE_ID);
      this.deviceToken = UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN);
      this.pageNo = pageNo;
      this.ebookId = ebookId;
   }

   /**
    * Reads no preferences, so authenticationToken, deviceId, deviceToken, ebookId, pageNo and
    * pageName all remain null. appkey is still filled from AppConfig by its initializer.
    */
   public ParamsEbookBookmark(int ebookBookmarkId) {
      this.ebookBookmarkId = ebookBookmarkId;
   }

   public final int getEbookBookmarkId() {
      return this.ebookBookmarkId;
   }

   public final void setDeviceToken(String deviceToken) {
      this.deviceToken = deviceToken;
   }

   public final Integer getPageNo() {
      return this.pageNo;
   }

   public final String getPageName() {
      return this.pageName;
   }

   public final void setEbookBookmarkId(int ebookBookmarkId) {
      this.ebookBookmarkId = ebookBookmarkId;
   }

   public final void setAuthenticationToken(String authenticationToken) {
      this.authenticationToken = authenticationToken;
   }

   public final Integer getEbookId() {
      return this.ebookId;
   }

   public final void setDeviceId(String deviceId) {
      this.deviceId = deviceId;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final String getAuthenticationToken() {
      return this.authenticationToken;
   }

   public final String getDeviceToken() {
      return this.deviceToken;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final void setPageNo(Integer pageNo) {
      this.pageNo = pageNo;
   }

   public final String getDeviceId() {
      return this.deviceId;
   }

   public final void setPageName(String pageName) {
      this.pageName = pageName;
   }

   public final void setEbookId(Integer ebookId) {
      this.ebookId = ebookId;
   }
}
