/*
 * Models a user account record read through Gson. Each SerializedName maps a snake_case JSON key
 * onto a camelCase property, and the "@field:" target places that annotation on the backing field
 * that Gson reads. Properties without an annotation, such as email and receipt, use their own
 * names as keys.
 */
package jp.welvalin.tokyocalendarandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can use
 * it, so keys missing from the JSON keep these zero, false or null values.
 */
data class User(
    @field:SerializedName("user_id") val userId: Int = 0,
    @field:SerializedName("member_id") val memberId: Int = 0,
    @field:SerializedName("authentication_token") val authenticationToken: String? = null,
    @field:SerializedName("is_premium_member") val isPremiumMember: Boolean = false,
    val email: String? = null,
    val receipt: String? = null,
    @field:SerializedName("error_message") val errorMessage: String? = null,
    @field:SerializedName("user_rank_code") val userRankCode: Int = 0,
    @field:SerializedName("premium_authentication_token") val premiumAuthenticationToken: String? = null,
    @field:SerializedName("apple_user_identifier") val appleUserIdentifier: String? = null,
    @field:SerializedName("google_user_id") val googleUserId: String? = null,
    @field:SerializedName("line_user_id") val lineUserId: String? = null,
    @field:SerializedName("line_user_app_token") val lineUserAppToken: String? = null,
    @field:SerializedName("in_app_auto_renewable_subscription_purchases_id") val inAppAutoRenewableSubscriptionPurchasesId: Int = 0,
    @field:SerializedName("push_notice_target_device_id") val pushNoticeTargetDeviceId: Int = 0,
    // The salon member id of the user, 0 until they register for the salon (search_salon_member).
    @field:SerializedName("salon_member_id") val salonMemberId: Int = 0) {
    override fun toString(): String {
        // Builds a one-line dump of the fields for logging, leaving out receipt and salonMemberId.
        return "UserId:$userId, MemberId:$memberId, AuthenticationToken:$authenticationToken, " +
            "IsPremiumMember:$isPremiumMember, Email:$email, ErrorMessage:$errorMessage, " +
            "UserRankCode:$userRankCode, PremiumAuthenticationToken:$premiumAuthenticationToken, " +
            "AppleUserIdentifier:$appleUserIdentifier, googleUserId$googleUserId, " +
            "lineUserId$lineUserId, lineUserAppToken$lineUserAppToken, " +
            "InAppAutoRenewableSubscriptionPurchasesId:$inAppAutoRenewableSubscriptionPurchasesId," +
            "PushNoticeTargetDeviceId:$pushNoticeTargetDeviceId,"
    }
}
