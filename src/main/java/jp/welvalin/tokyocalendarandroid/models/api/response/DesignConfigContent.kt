/*
 * Holds the design settings that Gson reads from a JSON response, with SerializedName mapping
 * snake_case keys onto the properties; labels nests DesignConfigContentLabels lists under string
 * keys inside each map.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

import com.google.gson.annotations.SerializedName

data class DesignConfigContent(
    val labels: List<HashMap<String, List<DesignConfigContentLabels>>>,
    @SerializedName("home_categories") val homeCategories: List<String>,
    @SerializedName("large_article_index") val largeArticleIndex: List<Int>,
    @SerializedName("premium_feature_stories_count") val premiumFeatureStoriesCount: Int,
    @SerializedName("new_article_tab_categories") val newArticleTabCategories: List<String>,
    @SerializedName("home_categories_labels") val homeCategoryLabels: List<HomeCategoryLabel>
) {
    /**
     * Each segment carries a display title, and NONE has an empty one; title is a var, so
     * assigning it changes the shared constant for every caller.
     */
    enum class HomeSegment(var title: String) {
        NONE(""),
        NEW_ARTICLE("最新記事セグメント"),
        PREMIUM("限定コンテンツセグメント"),
        STORY("最新連載セグメント"),
        CATEGORY("カテゴリセグメント"),
        SERVICE("サービスセグメント")
    }
}
