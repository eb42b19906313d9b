/*
 * Groups an article, story, ebook and plan group, each of them nullable.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class ContentGroup(
    val article: ResArticle?, // 記事
    val story: Story?, // ストーリー作品
    val ebook: Ebook?, // 電子ブック作品
    val planGroup: PlanGroup?, // プラングループ
)
