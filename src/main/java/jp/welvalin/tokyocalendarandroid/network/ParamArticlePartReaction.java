/*
 * Holds the values of one reaction on an article part. Each value can be read and replaced through
 * a getter and setter pair, and nothing is derived or checked. The app key is taken from AppConfig
 * when each instance is built, and the platform flag starts as "true".
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

public final class ParamArticlePartReaction {
   /**
    * Field initializers run before the constructor body, so the key is looked up once per
    * instance. The cast throws ClassCastException if the stored value is not a String.
    */
   private String appkey = (String)AppConfig.getValues().get("appkey");
   private String authenticationToken;
   private int articlePartId;
   private int reactionCode;
   /**
    * This is a string, not a boolean, so whatever reads it gets the text "true" unless setAndroid
    * replaces it.
    */
   private String android = "true";
   private String deviceToken;

   /**
    * Stores the four arguments as given, without validation. By this point appkey and android
    * already hold their initial values.
    */
   public ParamArticlePartReaction(String deviceToken, String authenticationToken, int articlePartId, int reactionCode) {
      super();
      this.deviceToken = deviceToken;
      this.authenticationToken = authenticationToken;
      this.articlePartId = articlePartId;
      this.reactionCode = reactionCode;
   }

   public final int getReactionCode() {
      return this.reactionCode;
   }

   public final String getAndroid() {
      return this.android;
   }

   public final String getDeviceToken() {
      return this.deviceToken;
   }

   public final int getArticlePartId() {
      return this.articlePartId;
   }

   public final void setAndroid(String android) {
      this.android = android;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final void setDeviceToken(String deviceToken) {
      this.deviceToken = deviceToken;
   }

   public final void setReactionCode(int reactionCode) {
      this.reactionCode = reactionCode;
   }

   public final void setArticlePartId(int articlePartId) {
      this.articlePartId = articlePartId;
   }

   public final String getAuthenticationToken() {
      return this.authenticationToken;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final void setAuthenticationToken(String authenticationToken) {
      this.authenticationToken = authenticationToken;
   }
}
