/*
 * Builds request parameters around one id, with three constructors that fill progressively more
 * fields. Each constructor copies id into both id and articleId, reads the app key from AppConfig
 * and reads the authentication token from the UserPreferenceManager instance. The two-argument
 * form adds pageNo. The four-argument form adds sortOrder, an optional commentId and the device
 * token from the same preferences. Fields a constructor does not set keep Java defaults: 0 for the
 * ints, null for deviceToken and commentId.
 */
package jp.welvalin.tokyocalendarandroid.network;

import app.preference.UserPreferenceManager;
import app.preference.UserPreferenceManager.UserPreferenceKey;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import config.AppConfig;

public final class ParamsWithId {
   private String appkey;
   private String authenticationToken;
   private String android = "true";
   private String deviceToken;
   private int articleId;
   private int id;
   private int pageNo;
   private int sortOrder;
   /**
    * Boxed so that it can stay null when no comment id was given.
    */
   private Integer commentId;

   public ParamsWithId(int id) {
      this.id = id;
      // id and articleId start equal, but their setters are separate, so changing one later leaves
      // the other as it was.
      this.articleId = id;
      this.appkey = (String)AppConfig.getValues().get("appkey");
      // The token is taken as stored at construction time; a token saved afterwards reaches this
      // object only through setAuthenticationToken.
      this.authenticationToken = UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceKey.AUTHENTICATION_TOKEN);
   }

   public ParamsWithId(int id, int pageNo) {
      this.id = id;
      this.articleId = id;
      this.pageNo = pageNo;
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.authenticationToken = UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceKey.AUTHENTICATION_TOKEN);
   }

   public ParamsWithId(int id, int pageNo, int sortOrder, int commentId) {
      this.id = id;
      this.articleId = id;
      this.pageNo = pageNo;
      // A commentId of 0 means none, so the field stays null. For example, new ParamsWithId(5, 1,
      // 0, 0) gives getCommentId() == null, while new ParamsWithId(5, 1, 0, 42) gives 42.
      if (commentId != 0) {
         this.commentId = commentId;
      }

      this.sortOrder = sortOrder;
      this.appkey = (String)AppConfig.getValues().get("appkey");
      // Only this constructor reads the device token; the other two leave deviceToken null.
      this.deviceToken = UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceKey.DEVICE_TOKEN);
      this.authenticationToken = UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceKey.AUTHENTICATION_TOKEN);
   }

   @NotNull
   public final String getAndroid() {
      return this.android;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final int getArticleId() {
      return this.articleId;
   }

   @NotNull
   public final String getAuthenticationToken() {
      return this.authenticationToken;
   }

   public final Integer getCommentId() {
      return this.commentId;
   }

   public final String getDeviceToken() {
      return this.deviceToken;
   }

   public final int getId() {
      return this.id;
   }

   public final int getPageNo() {
      return this.pageNo;
   }

   public final int getSortOrder() {
      return this.sortOrder;
   }

   public final void setAndroid(@NotNull String android) {
      Intrinsics.checkNotNullParameter(android, "<set-?>");
      this.android = android;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final void setArticleId(int articleId) {
      this.articleId = articleId;
   }

   public final void setAuthenticationToken(@NotNull String authenticationToken) {
      Intrinsics.checkNotNullParameter(authenticationToken, "<set-?>");
      this.authenticationToken = authenticationToken;
   }

   public final void setCommentId(Integer commentId) {
      this.commentId = commentId;
   }

   public final void setDeviceToken(String deviceToken) {
      this.deviceToken = deviceToken;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setPageNo(int pageNo) {
      this.pageNo = pageNo;
   }

   public final void setSortOrder(int sortOrder) {
      this.sortOrder = sortOrder;
   }
}
