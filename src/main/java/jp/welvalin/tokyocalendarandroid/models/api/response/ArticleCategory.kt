/*
 * Plain value type for an article category, ordered by an Int sortOrder.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class ArticleCategory(
        val id: String,
        val name: String,
        val contentCode: String,
        val sortOrder: Int
)
