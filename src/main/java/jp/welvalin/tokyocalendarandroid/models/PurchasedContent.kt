package jp.welvalin.tokyocalendarandroid.models

import ab.b_2
import app.support.ArticleType

/**
 * jp.welvalin.tokyocalendarandroid.models
 *
 * 購入済みコンテンツクラス
 */
data class PurchasedContent(
        @b_2("content_type")
        val contentType: ArticleType,
        @b_2("content_id")
        val contentId: Int
)
