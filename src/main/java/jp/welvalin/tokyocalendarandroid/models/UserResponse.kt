package jp.welvalin.tokyocalendarandroid.models

import ab.b_2

/**
 * Only subscription is nullable, so callers must handle a user without one.
 */
data class UserResponse(
        @b_2("user")
        val userInfo: UserInfo,
        @b_2("stock_coins")
        val stockCoin: StockCoin,
        @b_2("subscription")
        val subscription: Subscription?,
        @b_2("purchased_contents")
        val purchasedContents: List<PurchasedContent>
)
