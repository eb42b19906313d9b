/*
 * Pairs a category id with its newest article's publish time, which may be null.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class CategoriesRefresh(
    val id: Int, // カテゴリごとのid
    val latestArticlePublicStartAt: String?, // もっとも新しい記事の公開日時
)
