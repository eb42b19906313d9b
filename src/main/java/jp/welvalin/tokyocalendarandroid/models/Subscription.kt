package jp.welvalin.tokyocalendarandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Two fields take snake_case keys through SerializedName; channel has no annotation.
 */
data class Subscription(
    @field:SerializedName("expires_datetime") val expiresDateTime: Long,
    @field:SerializedName("product_id") val productId: String,
    val channel: String)
