package jp.welvalin.tokyocalendarandroid.models.api.response

import ab.b_2

/**
 * Paid and free coins are separate counts within a single product.
 */
data class ConsumableProduct(
    @b_2("product_id") val productId: String, // 商品ID
    @b_2("paid_coin") val paidCoin: Int, // 有料コイン枚数
    @b_2("free_coin") val freeCoin: Int, // 無料コイン枚数
    @b_2("consumable_product_preference_id") val consumableProductPreferenceId: Int, // 消費型商品設定のID
)
