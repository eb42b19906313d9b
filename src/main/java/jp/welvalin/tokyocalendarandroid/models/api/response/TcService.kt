/*
 * Pairs a service's caption and image paths with its linked article.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class TcService(
    val caption: String,
    val imagePath: String,
    val imageThumbPath: String,
    val articleId: Int,
    val article: ResArticle
)
