package movieparams

import analytics.Analytics.AnalyticsParam

/** Parameters of a movie-start event: the article whose movie started, under ARTICLE_ID. */
object MovieStartParams {
    @JvmStatic
    fun build(articleId: String): Map<AnalyticsParam, String> = mapOf(AnalyticsParam.ARTICLE_ID to articleId)
}
