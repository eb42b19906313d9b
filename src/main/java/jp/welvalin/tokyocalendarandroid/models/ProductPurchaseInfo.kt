/*
 * Wraps the purchase-history API result and turns its nullable list into a summary label.
 */
package jp.welvalin.tokyocalendarandroid.models

/**
 * jp.welvalin.tokyocalendarandroid.models
 *
 * 購入履歴取得 API の結果クラス
 */
data class ProductPurchaseInfo(
        val contentsPurchaseInfos: List<ProductPurchaseHistory>?        // 購入履歴リスト
) {
    // 購入履歴テキスト
    fun getPurchaseHistoryCountText(): String {
        // Only null gives the no-history text; an empty list reads "購入記事数：0点".
        return if (this.contentsPurchaseInfos == null)
            "購入履歴はありません"
        else
            "購入記事数：${this.contentsPurchaseInfos.size}点"
    }
}
