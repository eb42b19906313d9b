/*
 * Holds a tag's id and optional name.
 */
package jp.welvalin.tokyocalendarandroid.models

data class ArticleTag(val id: Int, val name: String?) {
    /**
     * Prefixes the name with '#', so "sushi" gives "#sushi".
     */
    val hashTagName: String get() = "#$name"
}
