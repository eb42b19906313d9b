/*
 * Wraps a list of ArticlePhoto entries in a single value.
 */
package jp.welvalin.tokyocalendarandroid.models

data class ArticlePhotoList(val articlePhotosInfo: List<ArticlePhoto>)
