/*
 * Bundles an article header with its optional body, raw banner lists, favorite flag and loaded
 * comments; computed getters choose at most one displayable banner per slot from those lists.
 */
package jp.welvalin.tokyocalendarandroid.models

import com.google.gson.annotations.SerializedName

data class ArticleHeaderContent(
    val articleHeader: ArticleHeader,
    val articleContent: ArticleContent? = null,

    @SerializedName("adBannersSuper")
    private val superAdBanners: List<AdBanner>? = null,

    @SerializedName("adBannersArticle")
    private val articleAdBanners: List<AdBanner>? = null,

    private val premiumInductionBanners: List<AdBanner>? = null,

    val favorite: Boolean = false,
    val comments: List<ArticleCommentModel> = emptyList(),
) {
    /**
     * Takes only the first banner, returning null when the list is null or empty or that banner
     * has no image; later entries are never tried.
     */
    val articleAdBanner: AdBanner?
        get() = articleAdBanners?.firstOrNull()?.takeUnless { it.imagePath == null }

    /**
     * プレミアムインダクション
     */
    val premiumInductionBanner: AdBanner?
        get() = if (!articleHeader.isFree || articleHeader.isPr || articleHeader.bannerNonDispFlag != 0) {
            // Suppressed for paid or PR articles, or whenever bannerNonDispFlag is anything but 0.
            null
        } else {
            premiumInductionBanners?.firstOrNull()?.takeUnless { it.imagePath == null }
        }

    val superAdBanner: AdBanner?
        get() = if (articleHeader.isPr || articleHeader.bannerNonDispFlag != 0) {
            // Same suppression as the premium banner, except paid articles still qualify.
            null
        } else {
            superAdBanners?.firstOrNull()?.takeUnless { it.imagePath == null }
        }

    /**
     * コメント一覧の続きの表示ボタンの表示判定
     */
    val isShowMoreCommentButton: Boolean
        get() = articleHeader.commentCnt > comments.size
}
