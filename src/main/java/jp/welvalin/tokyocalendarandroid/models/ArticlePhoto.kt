/*
 * Holds one article photo: an optional image path, its aspect ratio and a description.
 */
package jp.welvalin.tokyocalendarandroid.models

data class ArticlePhoto(
    val imagePath: String?,
    val imageAspectRatio: Float,
    val imageDescription: String,
)
