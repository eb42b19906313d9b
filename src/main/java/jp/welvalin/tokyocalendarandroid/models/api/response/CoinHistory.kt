package jp.welvalin.tokyocalendarandroid.models.api.response

/**
 * amount holds the coin change; content fields and expiry may be null.
 */
data class CoinHistory(
    val type: HistoryType, // 履歴種別
    val title: String, // 履歴表示名
    val datetime: Long, // 履歴日時
    val contentType: String?, // コンテンツタイプ
    val contentTitle: String?, // コンテンツ名
    val amount: Int, // 増減コイン枚数
    val coinExpiryDateTime: Long?, // コイン有効期限
)
