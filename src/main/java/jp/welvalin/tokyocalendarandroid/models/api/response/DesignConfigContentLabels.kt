package jp.welvalin.tokyocalendarandroid.models.api.response

import ab.b_2

/**
 * Every label is nullable with a null default, so this can be built with no arguments and any
 * label left unsupplied stays null. Readers must handle null for each field separately.
 */
data class DesignConfigContentLabels(
    @b_2("segment_title_new_article") val segmentTitleNewArticle: String? = null,
    @b_2("segment_title_premium") val segmentTitlePremium: String? = null,
    @b_2("segment_title_trends") val segmentTitleTrends: String? = null,
    @b_2("segment_title_new_service") val segmentTitleNewService: String? = null,
    @b_2("segment_title_category") val segmentTitleCategory: String? = null,
    @b_2("top_segment_title_new_article") val topSegmentTitleNewArticle: String? = null,
    @b_2("top_segment_lead_new_article") val topSegmentLeadNewArticle: String? = null,
    @b_2("top_segment_title_service") val topSegmentTitleService: String? = null,
    @b_2("top_segment_lead_service") val topSegmentLeadService: String? = null,
    @b_2("top_segment_title_ebook") val topSegmentTitleEbook: String? = null,
    @b_2("top_segment_lead_ebook") val topSegmentLeadEbook: String? = null,
    @b_2("top_segment_title_web_original") val topSegmentTitleWebOriginal: String? = null,
    @b_2("top_segment_lead_web_original") val topSegmentLeadWebOriginal: String? = null
)
