/*
 * Request body for registering a push device token, adding the configured app key and android
 * flag.
 */
package jp.welvalin.tokyocalendarandroid.network

import config.AppConfig

data class ParamRegisterDeviceToken(
      private val authentication_token: String,
      private val device_token: String,
      private val pushNotificationPermitStatus: String
) {
  val appkey: String? = AppConfig.getValues()["appkey"] as String?
  val android: String = "true"
}
