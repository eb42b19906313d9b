package jp.welvalin.tokyocalendarandroid.models

import json.JsonName

/**
 * Two fields take snake_case keys through JsonName; channel has no annotation.
 */
data class Subscription(
    @field:JsonName("expires_datetime") val expiresDateTime: Long,
    @field:JsonName("product_id") val productId: String,
    val channel: String)
