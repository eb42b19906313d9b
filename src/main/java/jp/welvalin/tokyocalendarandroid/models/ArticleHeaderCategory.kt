/*
 * Immutable value holding a category's id, display name and content code.
 */
package jp.welvalin.tokyocalendarandroid.models

data class ArticleHeaderCategory(
    val id: String,
    val name: String,
    val contentCode: String,
)
