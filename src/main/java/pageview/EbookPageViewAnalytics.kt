package pageview

import analytics.Analytics.AnalyticsParam

/**
 * Parameters of an ebook page view: the ebook and the page shown. Both numbers are sent as text,
 * like the other ebook analytics parameters (app.analytics.EbookPageAnalytics).
 */
object EbookPageViewAnalytics {
    fun buildPageParams(
        ebookId: Int,
        ebookName: String,
        pageNumber: Int,
        pageName: String
    ): Map<AnalyticsParam, String> = hashMapOf(
        AnalyticsParam.EBOOK_ID to ebookId.toString(),
        AnalyticsParam.EBOOK_NAME to ebookName,
        AnalyticsParam.PAGE_NO to pageNumber.toString(),
        AnalyticsParam.PAGE_NAME to pageName
    )
}
