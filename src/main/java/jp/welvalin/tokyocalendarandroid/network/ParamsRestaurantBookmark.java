/*
 * Carries restaurant bookmark request values, with the constructor choosing the subset of fields:
 * member id and page number, or token, restaurant, kind code and memo, or those plus a bookmark id
 * and a 0/1 bookmarked flag. Every constructor reads appkey from AppConfig, and android starts as
 * "true" from its field initializer. Fields a constructor skips keep 0 or null. Gson uses the
 * plain field name as the key for every field except the annotated kind code.
 */
package jp.welvalin.tokyocalendarandroid.network;

import com.google.gson.annotations.SerializedName;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parameters for listing, adding and updating restaurant bookmarks. No constructor passes its
 * arguments to Intrinsics.checkNotNullParameter, so authenticationToken and memo may be null.
 */
public final class ParamsRestaurantBookmark {
   /**
    * The string given to SerializedName is spelled differently from the field name. Keep the string exactly
    * as written when renaming the field.
    */
   @SerializedName("bookmarkReataurantKindCode")
   private int bookmarkRestaurantKindCode;
   /**
    * Set by the field initializer before any constructor body runs. The other classes assign it
    * inside each constructor instead.
    */
   private String android = "true";
   private String appkey;
   private String authenticationToken;
   private int bookmarkId;
   private int bookmarkedFlg;
   private int memberId;
   private String memo;
   private int pageNo;
   private int restaurantId;

   /**
    * Sets only memberId and pageNo. authenticationToken and memo stay null, and restaurantId,
    * bookmarkId and the kind code stay 0.
    */
   public ParamsRestaurantBookmark(int memberId, int pageNo) {
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.memberId = memberId;
      this.pageNo = pageNo;
   }

   /**
    * restaurantId and bookmarkRestaurantKindCode are adjacent ints, so swapped arguments compile
    * and go unnoticed. bookmarkId and bookmarkedFlg stay 0.
    */
   public ParamsRestaurantBookmark(String authenticationToken, int restaurantId, int bookmarkRestaurantKindCode, String memo) {
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.authenticationToken = authenticationToken;
      this.restaurantId = restaurantId;
      this.bookmarkRestaurantKindCode = bookmarkRestaurantKindCode;
      this.memo = memo;
   }

   public ParamsRestaurantBookmark(String authenticationToken, int bookmarkId, boolean bookmarkedFlg, int restaurantId, int bookmarkRestaurantKindCode, String memo) {
      this.appkey = (String)AppConfig.getValues().get("appkey");
      this.authenticationToken = authenticationToken;
      this.bookmarkId = bookmarkId;
      int flag;
      // Turns the boolean into an int: true stores 1 and false stores 0.
      if (bookmarkedFlg) {
         flag = 1;
      } else {
         flag = 0;
      }

      this.bookmarkedFlg = flag;
      this.restaurantId = restaurantId;
      this.bookmarkRestaurantKindCode = bookmarkRestaurantKindCode;
      this.memo = memo;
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

   public final int getBookmarkId() {
      return this.bookmarkId;
   }

   public final int getBookmarkRestaurantKindCode() {
      return this.bookmarkRestaurantKindCode;
   }

   public final int getBookmarkedFlg() {
      return this.bookmarkedFlg;
   }

   public final int getMemberId() {
      return this.memberId;
   }

   public final String getMemo() {
      return this.memo;
   }

   public final int getPageNo() {
      return this.pageNo;
   }

   public final int getRestaurantId() {
      return this.restaurantId;
   }

   public final void setAndroid(String android) {
      Intrinsics.checkNotNullParameter(android, "<set-?>");
      this.android = android;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final void setAuthenticationToken(String authenticationToken) {
      this.authenticationToken = authenticationToken;
   }

   public final void setBookmarkId(int bookmarkId) {
      this.bookmarkId = bookmarkId;
   }

   public final void setBookmarkRestaurantKindCode(int bookmarkRestaurantKindCode) {
      this.bookmarkRestaurantKindCode = bookmarkRestaurantKindCode;
   }

   /**
    * Takes the int directly, so values other than 0 and 1 can be stored here, although the
    * constructor only ever produces those two.
    */
   public final void setBookmarkedFlg(int bookmarkedFlg) {
      this.bookmarkedFlg = bookmarkedFlg;
   }

   public final void setMemberId(int memberId) {
      this.memberId = memberId;
   }

   public final void setMemo(String memo) {
      this.memo = memo;
   }

   public final void setPageNo(int pageNo) {
      this.pageNo = pageNo;
   }

   public final void setRestaurantId(int restaurantId) {
      this.restaurantId = restaurantId;
   }
}
