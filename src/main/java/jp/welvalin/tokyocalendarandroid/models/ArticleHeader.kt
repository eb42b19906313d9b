/*
 * Holds one article's header as parsed by Gson, with defaults for absent fields, and derives
 * labels and a charge category from it. The comment count feeds both button labels, and
 * articleReadChargeCode alone decides free, premium or store.
 */
package jp.welvalin.tokyocalendarandroid.models

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps JSON keys that differ from property names, such as "pr" to isPr;
 * thumbnailImagePath has no default, so Kotlin callers must pass it.
 */
data class ArticleHeader(

        val id: Int = 0,
        val publicStartOn: String? = null,
        val articleCaption: String? = null,
        val articleHeaderCategories: List<ArticleHeaderCategory> = emptyList(),
        val shareText: String? = null,
        @SerializedName("pr") val isPr: Boolean = false,
        @SerializedName("paid") val isPaid: Boolean = false,
        val thumbnailImagePath: String?,
        val storyId: Int = 0,
        val storyCaption: String = "",
        val storyBannerPath: String = "",
        @SerializedName("article_tags")val articleTags: List<ArticleTag>? = null,
        val targetDeviceAppOnly: Boolean = false,
        val moviePath: String = "",
        val movieThumbnailPath: String = "",
        val premiumMoviePath: String = "",
        val premiumMovieThumbnailPath: String = "",
        val commentCode: Int = 0,
        val commentShowCode: Int = 0,
        val commentCnt: Int = 0,
        val articleReadChargeCode: Int? = null,
        val storyHeaderId: Int? = null,
        @SerializedName("bannerNondispFlag") val bannerNonDispFlag: Int = 0,
        val hideCaptionTextFlag: Int = 0,
        val hideRecommendListFlag: Int = 0,
        val hideOptionalPartsFlag: Int = 0,
        val premiumFreePointPageNo: Int? = null,
        val contentPrice: ContentPrice? = null,
        val movieLeadText: String? = null,
        val sponsor: String? = null
) {


    /**
     * For example, commentCnt 3 gives "コメント(3)".
     */
    val commentButtonText: String
        get() = if (commentCnt == 0) "コメント" else "コメント($commentCnt)"

    /**
     * Always shows the count, so zero gives "もっと見る（0件）".
     */
    val showMoreCommentButtonText: String
        get() = "もっと見る（" + commentCnt +"件）"

    /**
     * 無料で読めるコンテンツ
     */
    val isFree: Boolean
        get() {
            // A null code counts as free.
            return articleReadChargeCode == null || articleReadChargeCode == 10
        }

    /**
     * プレミアムコンテンツ
     */
    val isPremium: Boolean
        get() {
            return articleReadChargeCode != null && articleReadChargeCode == 20
        }

    /**
     * ストアコンテンツ
     */
    val isStore: Boolean
        get() {
            // Codes other than null, 10, 20 and 30 match none of the three checks.
            return articleReadChargeCode != null && articleReadChargeCode == 30
        }
}
