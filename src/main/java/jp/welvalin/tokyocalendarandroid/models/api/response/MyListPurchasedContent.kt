/*
 * Describes one purchased item: its ArticleType, optional title, series title and series number,
 * order time and optional content group.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

import app.support.ArticleType

data class MyListPurchasedContent(
    val id: String,
    val contentType: ArticleType,
    val contentTitle: String?,
    val contentSeriesTitle: String?,
    val contentSeriesNo: String?,
    val orderAt: Long,
    val content: ContentGroup?
)
