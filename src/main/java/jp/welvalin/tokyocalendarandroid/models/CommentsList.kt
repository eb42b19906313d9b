/*
 * Gson-mapped page of comments with the total count, last page number, rank and caution codes, and
 * ad banners.
 */
package jp.welvalin.tokyocalendarandroid.models

import com.google.gson.annotations.SerializedName

data class CommentsList(
    val comments: List<Comment>,
    @SerializedName("commentsCnt")
    val commentCount: Int,
    val userRankCode: Int,
    val maxPageNo: Int,
    val commentCaution: Int,
    @SerializedName("adBannersArticle")
    val adBanners: List<AdBanner>
)
