/*
 * Gathers the values of an order: member and device ids, payment customer and payment ids, and a
 * delivery address made of zip halves, prefecture, city, street and building. It also holds the
 * orderer's name and contact details, a total amount and a list of PayInfo entries. All of these
 * come from one sixteen-argument constructor. The app key is read from AppConfig and the platform
 * flag starts as "true". Each field has a getter and setter, and no value is validated or computed
 * from another.
 */
package jp.welvalin.tokyocalendarandroid.network;

import java.util.List;

import jp.welvalin.tokyocalendarandroid.models.PayInfo;

import config.AppConfig;

public final class ParamsPayOrder {
   private String appkey = (String)AppConfig.getValues().get("appkey");
   private String android = "true";
   private int memberId;
   private String deviceId;
   private String payCustomerId;
   private String payPaymentId;
   /**
    * The postal code is kept as two separate strings, zipFirst and zipLast, and nothing here joins
    * or checks them.
    */
   private String zipFirst;
   private String zipLast;
   private String prefecture;
   private String city;
   private String streetNo;
   private String buildingName;
   private String lastName;
   private String firstName;
   private String contactTel;
   private String contactMailaddress;
   /**
    * Taken as given. The class never sums payInfoList, so keeping this total consistent with the
    * list is up to the caller.
    */
   private int amount;
   /**
    * Holds the caller's list reference itself. Later changes to that list, or to the list returned
    * by getPayInfoList, are seen through this object.
    */
   private List<PayInfo> payInfoList;

   /**
    * The parameter order must be followed exactly. Most arguments are Strings, so swapping, for
    * example, lastName and firstName or zipFirst and zipLast compiles without error and stores the
    * wrong values.
    */
   public ParamsPayOrder(int memberId, String deviceId, String payCustomerId, String payPaymentId, String zipFirst, String zipLast, String prefecture, String city, String streetNo, String buildingName, String lastName, String firstName, String contactTel, String contactMailaddress, int amount, List<PayInfo> payInfoList) {
      super();
      this.memberId = memberId;
      this.deviceId = deviceId;
      this.payCustomerId = payCustomerId;
      this.payPaymentId = payPaymentId;
      this.zipFirst = zipFirst;
      this.zipLast = zipLast;
      this.prefecture = prefecture;
      this.city = city;
      this.streetNo = streetNo;
      this.buildingName = buildingName;
      this.lastName = lastName;
      this.firstName = firstName;
      this.contactTel = contactTel;
      this.contactMailaddress = contactMailaddress;
      this.amount = amount;
      this.payInfoList = payInfoList;
   }

   /**
    * Returns the stored reference, not a copy.
    */
   public final List<PayInfo> getPayInfoList() {
      return this.payInfoList;
   }

   public final String getContactTel() {
      return this.contactTel;
   }

   public final String getLastName() {
      return this.lastName;
   }

   public final String getPayCustomerId() {
      return this.payCustomerId;
   }

   public final String getPayPaymentId() {
      return this.payPaymentId;
   }

   public final void setAndroid(String android) {
      this.android = android;
   }

   public final String getDeviceId() {
      return this.deviceId;
   }

   public final String getCity() {
      return this.city;
   }

   public final String getPrefecture() {
      return this.prefecture;
   }

   public final void setPayCustomerId(String payCustomerId) {
      this.payCustomerId = payCustomerId;
   }

   public final int getMemberId() {
      return this.memberId;
   }

   public final String getFirstName() {
      return this.firstName;
   }

   public final String getStreetNo() {
      return this.streetNo;
   }

   public final void setPrefecture(String prefecture) {
      this.prefecture = prefecture;
   }

   public final void setPayPaymentId(String payPaymentId) {
      this.payPaymentId = payPaymentId;
   }

   public final int getAmount() {
      return this.amount;
   }

   public final void setLastName(String lastName) {
      this.lastName = lastName;
   }

   public final void setZipFirst(String zipFirst) {
      this.zipFirst = zipFirst;
   }

   public final void setBuildingName(String buildingName) {
      this.buildingName = buildingName;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final void setPayInfoList(List<PayInfo> payInfoList) {
      this.payInfoList = payInfoList;
   }

   public final void setMemberId(int memberId) {
      this.memberId = memberId;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final void setStreetNo(String streetNo) {
      this.streetNo = streetNo;
   }

   public final void setZipLast(String zipLast) {
      this.zipLast = zipLast;
   }

   public final void setContactMailaddress(String contactMailaddress) {
      this.contactMailaddress = contactMailaddress;
   }

   public final void setCity(String city) {
      this.city = city;
   }

   public final void setDeviceId(String deviceId) {
      this.deviceId = deviceId;
   }

   public final void setContactTel(String contactTel) {
      this.contactTel = contactTel;
   }

   public final String getZipLast() {
      return this.zipLast;
   }

   public final String getAndroid() {
      return this.android;
   }

   public final String getBuildingName() {
      return this.buildingName;
   }

   public final void setAmount(int amount) {
      this.amount = amount;
   }

   public final String getContactMailaddress() {
      return this.contactMailaddress;
   }

   public final String getZipFirst() {
      return this.zipFirst;
   }

   public final void setFirstName(String firstName) {
      this.firstName = firstName;
   }
}
