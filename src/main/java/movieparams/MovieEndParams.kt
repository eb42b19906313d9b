package movieparams

import analytics.Analytics.AnalyticsParam

/** Parameters of a movie-end event: the article whose movie ended, under ARTICLE_ID. */
object MovieEndParams {
    @JvmStatic
    fun build(articleId: String): Map<AnalyticsParam, String> = mapOf(AnalyticsParam.ARTICLE_ID to articleId)
}
