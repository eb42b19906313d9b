/*
 * Describes one category by string id, display name, sort position and content code.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class Category(
    val id: String,
    val name: String, // カテゴリ名
    val sortOrder: Int, // 並び順
    val contentCode: String, // コンテンツコード
)
