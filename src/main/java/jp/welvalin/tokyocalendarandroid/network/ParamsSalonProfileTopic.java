/*
 * Small mutable holder of a salon member id, a page number, and the appkey read from AppConfig
 * when the object is created. Unlike the other holders in this package, it has no token fields.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

public final class ParamsSalonProfileTopic {
   /**
    * Captured per instance at creation; later changes to AppConfig do not reach existing objects.
    */
   private String appkey = (String)AppConfig.getValues().get("appkey");
   private int salonMemberId;
   private int pageNo;

   public ParamsSalonProfileTopic(int salonMemberId, int pageNo) {
      this.salonMemberId = salonMemberId;
      this.pageNo = pageNo;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final int getPageNo() {
      return this.pageNo;
   }

   public final int getSalonMemberId() {
      return this.salonMemberId;
   }

   /**
    * Accepts null without a check.
    */
   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final void setPageNo(int pageNo) {
      this.pageNo = pageNo;
   }

   public final void setSalonMemberId(int salonMemberId) {
      this.salonMemberId = salonMemberId;
   }
}
