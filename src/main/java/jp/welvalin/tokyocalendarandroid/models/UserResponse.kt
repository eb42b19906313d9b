/*
 * Gson maps the user payload's snake_case keys onto these properties; only subscription is
 * declared nullable, unlike the user info, stock coins and purchased contents.
 */
package jp.welvalin.tokyocalendarandroid.models

import com.google.gson.annotations.SerializedName

data class UserResponse(
        @SerializedName("user")
        val userInfo: UserInfo,
        @SerializedName("stock_coins")
        val stockCoin: StockCoin,
        @SerializedName("subscription")
        val subscription: Subscription?,
        @SerializedName("purchased_contents")
        val purchasedContents: List<PurchasedContent>
)
