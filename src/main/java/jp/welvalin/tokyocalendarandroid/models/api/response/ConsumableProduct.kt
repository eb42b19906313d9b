/*
 * Maps the snake_case JSON keys of a consumable product to properties through Gson's
 * SerializedName, giving its paid and free coin counts.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

import com.google.gson.annotations.SerializedName

data class ConsumableProduct(
    @SerializedName("product_id") val productId: String, // 商品ID
    @SerializedName("paid_coin") val paidCoin: Int, // 有料コイン枚数
    @SerializedName("free_coin") val freeCoin: Int, // 無料コイン枚数
    @SerializedName("consumable_product_preference_id") val consumableProductPreferenceId: Int, // 消費型商品設定のID
)
