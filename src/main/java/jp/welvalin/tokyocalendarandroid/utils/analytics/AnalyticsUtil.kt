package jp.welvalin.tokyocalendarandroid.utils.analytics

/**
 * Analytics labels of the article page.
 */
object AnalyticsUtil {
    /**
     * The list on an article page that a related article was opened from. The label is the
     * article type code the RecommendTap event sends.
     */
    enum class ArticleSource(val label: String) {
        RECOMMEND("recommend"),
        SAME_STORY("same_story"),
        RANKING("ranking"),
        NEW("new")
    }
}
