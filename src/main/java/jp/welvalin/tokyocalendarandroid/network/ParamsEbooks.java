/*
 * Holds a paged e-book query: member id, page number, page size and sort order from the
 * constructor, plus the app key from AppConfig, a platform flag of "true" and a sample-exclusion
 * flag. Every field has a getter and setter. None is range-checked, so zero or negative page
 * values pass through unchanged.
 */
package jp.welvalin.tokyocalendarandroid.network;

import config.AppConfig;

public final class ParamsEbooks {
   private String appkey = (String)AppConfig.getValues().get("appkey");
   private String android = "true";
   private int memberId;
   private int pageNo;
   private int perPage;
   private int sortOrder;
   /**
    * Starts true and no constructor takes it, so samples stay excluded unless
    * setExcludeSample(false) is called.
    */
   private boolean excludeSample = true;

   /**
    * The parameters run memberId, pageNo, sortOrder, perPage, which differs from the field order.
    * Swapping the last two ints still compiles.
    */
   public ParamsEbooks(int memberId, int pageNo, int sortOrder, int perPage) {
      this.memberId = memberId;
      this.pageNo = pageNo;
      this.sortOrder = sortOrder;
      this.perPage = perPage;
   }

   public final void setSortOrder(int sortOrder) {
      this.sortOrder = sortOrder;
   }

   public final void setAndroid(String android) {
      this.android = android;
   }

   public final int getMemberId() {
      return this.memberId;
   }

   public final void setPerPage(int perPage) {
      this.perPage = perPage;
   }

   public final boolean getExcludeSample() {
      return this.excludeSample;
   }

   public final int getPageNo() {
      return this.pageNo;
   }

   public final int getSortOrder() {
      return this.sortOrder;
   }

   public final void setMemberId(int memberId) {
      this.memberId = memberId;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final int getPerPage() {
      return this.perPage;
   }

   public final void setExcludeSample(boolean excludeSample) {
      this.excludeSample = excludeSample;
   }

   public final void setPageNo(int pageNo) {
      this.pageNo = pageNo;
   }

   public final String getAndroid() {
      return this.android;
   }
}
