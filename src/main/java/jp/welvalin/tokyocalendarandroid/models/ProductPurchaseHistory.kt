/*
 * Holds one paid-article purchase record as immutable fields and derives two display strings from
 * them on every read: the price with a yen sign and digit grouping, and a comment label that shows
 * the count only when it is nonzero. Neither getter caches its result.
 */
package jp.welvalin.tokyocalendarandroid.models

/**
 * jp.welvalin.tokyocalendarandroid.models
 *
 * 有料記事の購入履歴クラス
 */
data class ProductPurchaseHistory(
        val purchaseOn: String,                                         // 購入日
        val purchaseAt: String,                                         // 購入日時
        val inAppNonConsumableProductPurchaseId: Int,                   // 購入ID
        val memberId: Int,                                              // メンバーID
        val deviceId: String,                                           // デバイスID
        val productId: Int,                                             // プロダクトID
        val productName: String,                                        // プロダクト名
        val purchaseStatus: Int,                                        // 購入ステータス
        val purchasePrice: Int,                                         // コンテンツ購入金額
        val volString: String,                                          // VOL表示文字列
        val commentCode: Int,                                           // コメントcode
        val commentCnt: Int,                                            // コメント数
        val articleHeaderId: Int,                                       // 記事ID
        val storyHeaderId: Int,                                         // ストーリーID
        val storyHeaderImagePath: String                                // ストーリー画像パス
) {
    // 購入金額表示文字列
    val priceText: String
        get() {
            // The %,d pattern inserts the default locale's grouping separator, so a purchasePrice
            // of 1500 becomes "1,500" where that separator is a comma, and then "￥1,500".
            val priceText: String = String.format("%,d", this.purchasePrice)
            return "￥$priceText"
        }

    // コメント数表示文字列
    val commentCntText: String
        get() {
            // Any nonzero count is shown in parentheses, so 3 gives "コメント（3）", while 0 gives the
            // bare label.
            return if (this.commentCnt != 0) {
                "コメント（" + this.commentCnt + "）"
            } else {
                "コメント"
            }
        }
}
