/*
 * Pairs a member id and an ebook id, both set by the constructor and changeable afterwards, with
 * the app key read from AppConfig's "appkey" value for each new instance. The class has no android
 * flag and no null checks.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

public final class ParamsWithEbookId {
   private String appkey = (String)AppConfig.getValues().get("appkey");
   private int memberId;
   private int ebookId;

   public ParamsWithEbookId(int memberId, int ebookId) {
      this.memberId = memberId;
      this.ebookId = ebookId;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final int getEbookId() {
      return this.ebookId;
   }

   public final int getMemberId() {
      return this.memberId;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final void setEbookId(int ebookId) {
      this.ebookId = ebookId;
   }

   public final void setMemberId(int memberId) {
      this.memberId = memberId;
   }
}
