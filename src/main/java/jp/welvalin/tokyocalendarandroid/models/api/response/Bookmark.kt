/*
 * Bookmark entry where article, story, ebook and the ebook page number, name and image URL are all
 * nullable.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class Bookmark(
    val article: ResArticle?,
    val story: Story?,
    val ebook: Ebook?,
    val ebookPageNo: Int?,
    val ebookPageName: String?,
    val ebookPageImageURL: String?
)
