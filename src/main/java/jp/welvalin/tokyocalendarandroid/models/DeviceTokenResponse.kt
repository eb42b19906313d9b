/*
 * Carries the device id that Gson reads from the JSON key push_notice_target_device_id.
 */
package jp.welvalin.tokyocalendarandroid.models

import com.google.gson.annotations.SerializedName

data class DeviceTokenResponse(
    @SerializedName("push_notice_target_device_id")
    val pushNoticeTargetDeviceId: String
)
