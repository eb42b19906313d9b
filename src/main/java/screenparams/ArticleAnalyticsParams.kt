package screenparams

import analytics.Analytics.AnalyticsParam

/** Parameters of a screen that shows one article, by the article's id. */
object ArticleAnalyticsParams {
    @JvmStatic
    fun build(articleId: Int): Map<AnalyticsParam, String> = mapOf(AnalyticsParam.ARTICLE_ID to articleId.toString())
}
