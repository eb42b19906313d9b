/*
 * Wraps the list of parts that make up an article body.
 */
package jp.welvalin.tokyocalendarandroid.models

data class ArticlePartsInfo(
    val articleParts : List<ArticlePart>,
)
