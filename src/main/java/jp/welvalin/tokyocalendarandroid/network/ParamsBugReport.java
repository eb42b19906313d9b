/*
 * Gathers the fields of a bug report: platform and version strings, contact name and email, report
 * text, a kind code and an authentication token, all from the constructor. Two values are filled
 * in without the caller, both read once when the object is built: the app key from AppConfig and
 * the device token from the stored user preferences. memberId is the one value no constructor
 * sets; it stays null until setMemberId is called. Every field has a getter and setter.
 */
package jp.welvalin.tokyocalendarandroid.network;

import app.preference.UserPreferenceManager;

import config.AppConfig;

public final class ParamsBugReport {
   private String appkey = (String)AppConfig.getValues().get("appkey");
   private String platform;
   private String appVersion;
   private String osVersion;
   private String email;
   private String report;
   private String android = "true";
   private String firstName;
   private String lastName;
   /**
    * Read through UserPreferenceManager.Companion.getRequireInstance() as each object is built, so
    * that call's preconditions apply to every use of the constructor. The value is captured once;
    * a later change to the stored token reaches this object only via setDeviceToken.
    */
   private String deviceToken = UserPreferenceManager.Companion.getRequireInstance().getString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN);
   /**
    * Boxed so it can be null. No constructor sets it, so a report carries no member id unless
    * setMemberId is called afterwards.
    */
   private Integer memberId;
   private int kind;
   private String authenticationToken;

   /**
    * Takes nine values and stores them unchanged and leaves memberId null. appkey, android and
    * deviceToken already hold their initial values because field initializers run first.
    */
   public ParamsBugReport(String platform, String appVersion, String osVersion, String email, String report, String firstName, String lastName, int kind, String authenticationToken) {
      super();
      this.platform = platform;
      this.appVersion = appVersion;
      this.osVersion = osVersion;
      this.email = email;
      this.report = report;
      this.firstName = firstName;
      this.lastName = lastName;
      this.kind = kind;
      this.authenticationToken = authenticationToken;
   }

   public final String getPlatform() {
      return this.platform;
   }

   public final String getOsVersion() {
      return this.osVersion;
   }

   public final String getReport() {
      return this.report;
   }

   public final void setKind(int kind) {
      this.kind = kind;
   }

   public final String getLastName() {
      return this.lastName;
   }

   public final void setAppVersion(String appVersion) {
      this.appVersion = appVersion;
   }

   public final int getKind() {
      return this.kind;
   }

   public final void setLastName(String lastName) {
      this.lastName = lastName;
   }

   public final void setAndroid(String android) {
      this.android = android;
   }

   public final void setAppkey(String appkey) {
      this.appkey = appkey;
   }

   public final void setFirstName(String firstName) {
      this.firstName = firstName;
   }

   public final Integer getMemberId() {
      return this.memberId;
   }

   public final void setAuthenticationToken(String authenticationToken) {
      this.authenticationToken = authenticationToken;
   }

   public final void setPlatform(String platform) {
      this.platform = platform;
   }

   public final void setDeviceToken(String deviceToken) {
      this.deviceToken = deviceToken;
   }

   public final void setEmail(String email) {
      this.email = email;
   }

   public final void setMemberId(Integer memberId) {
      this.memberId = memberId;
   }

   public final String getAppVersion() {
      return this.appVersion;
   }

   public final void setOsVersion(String osVersion) {
      this.osVersion = osVersion;
   }

   public final void setReport(String report) {
      this.report = report;
   }

   public final String getAppkey() {
      return this.appkey;
   }

   public final String getFirstName() {
      return this.firstName;
   }

   public final String getAndroid() {
      return this.android;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getDeviceToken() {
      return this.deviceToken;
   }

   public final String getAuthenticationToken() {
      return this.authenticationToken;
   }
}
