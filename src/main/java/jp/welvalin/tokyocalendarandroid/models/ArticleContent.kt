/*
 * Holds an article page's parts, photos, paging flag and paid content, with Gson reading nextPage,
 * present and presentDisuse into renamed fields. Both raw present objects stay private, and the
 * public present getter picks one of them, so callers see only that choice.
 */
package jp.welvalin.tokyocalendarandroid.models

import com.google.gson.annotations.SerializedName
import util.valueOrZero

data class ArticleContent (
    val articleParts : List<ArticlePart>?,
    val articlePhotos : List<ArticlePhoto>?,
    @field:SerializedName("nextPage") val isNextPage : Boolean,
    val nextPageText : String,
    val paidArticleContent : String?,
    val paidArticleContentNew : String?,
    @field:SerializedName("present") private val presentResponse : Present?,
    @field:SerializedName("presentDisuse") private val presentDisuseResponse : Present?,
    val adPremiumPath : String,
    val adContentsPath : String
){
    // Falls back to presentDisuseResponse only when presentResponse has no id and the fallback has one
    val present : Present? get() = if(valueOrZero(presentResponse?.id) != 0 || valueOrZero(presentDisuseResponse?.id) == 0) presentResponse else presentDisuseResponse
}
