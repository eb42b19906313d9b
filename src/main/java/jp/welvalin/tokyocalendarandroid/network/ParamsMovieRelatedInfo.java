/*
 * Carries an article header id, the app key read from AppConfig and a platform flag that starts as
 * the string "true". Each field has a getter and setter, and nothing is validated.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

public final class ParamsMovieRelatedInfo {
   private String appkey = (String)AppConfig.getValues().get("appkey");
   private int articleHeaderId;
   private String android = "true";

   /**
    * Only the header id is a parameter; the other two fields come from their initializers.
    */
   public ParamsMovieRelatedInfo(int articleHeaderId) {
      this.articleHeaderId = articleHeaderId;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final void setArticleHeaderId(int articleHeaderId) {
      this.articleHeaderId = articleHeaderId;
   }

   public final int getArticleHeaderId() {
      return this.articleHeaderId;
   }

   public final void setAndroid(String android) {
      this.android = android;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final String getAndroid() {
      return this.android;
   }
}
