package jp.welvalin.tokyocalendarandroid.models

import com.google.gson.annotations.SerializedName
import app.support.ArticleType

/**
 * jp.welvalin.tokyocalendarandroid.models
 *
 * 購入済みコンテンツクラス
 */
data class PurchasedContent(
        @SerializedName("content_type")
        val contentType: ArticleType,
        @SerializedName("content_id")
        val contentId: Int
)
