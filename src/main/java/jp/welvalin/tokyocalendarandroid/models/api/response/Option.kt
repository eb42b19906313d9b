package jp.welvalin.tokyocalendarandroid.models.api.response

import com.google.gson.annotations.SerializedName

/**
 * 記事に返す付属情報
 *
 * @property isNewArticleFlag 新着記事フラグ
 * @property mainCategoryName ジャンル
 * @property storyLabel ストーリータイトル
 * @property isNewStoryFlag 最新巻フラグ
 * @property isStoryCaptionDispOnListFlag ストーリー情報表示フラグ
 */
data class Option(
    val isNewArticleFlag: Boolean = false,
    val isNewStoryFlag: Boolean = false,
    @SerializedName("storyCaptionDispOnListFlag") val isStoryCaptionDispOnListFlag: Boolean = false,
    val isFixedPosition: Boolean = false,
    val isTextExist: Boolean = false,
    val mainCategoryId: String = "0",
    val mainCategoryName: String? = null,
    val mainTagId: String? = null,
    val storyLabel: String? = null,
    val volume: String? = null
)
