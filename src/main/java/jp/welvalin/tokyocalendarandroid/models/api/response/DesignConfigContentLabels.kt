/*
 * Carries optional label texts for home segments, read by Gson from snake_case JSON keys and held
 * in the maps of DesignConfigContent.labels.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-arg constructor that Gson can use, and
 * any key missing from the JSON leaves its field null.
 */
data class DesignConfigContentLabels(
    @SerializedName("segment_title_new_article") val segmentTitleNewArticle: String? = null,
    @SerializedName("segment_title_premium") val segmentTitlePremium: String? = null,
    @SerializedName("segment_title_trends") val segmentTitleTrends: String? = null,
    @SerializedName("segment_title_new_service") val segmentTitleNewService: String? = null,
    @SerializedName("segment_title_category") val segmentTitleCategory: String? = null,
    @SerializedName("top_segment_title_new_article") val topSegmentTitleNewArticle: String? = null,
    @SerializedName("top_segment_lead_new_article") val topSegmentLeadNewArticle: String? = null,
    @SerializedName("top_segment_title_service") val topSegmentTitleService: String? = null,
    @SerializedName("top_segment_lead_service") val topSegmentLeadService: String? = null,
    @SerializedName("top_segment_title_ebook") val topSegmentTitleEbook: String? = null,
    @SerializedName("top_segment_lead_ebook") val topSegmentLeadEbook: String? = null,
    @SerializedName("top_segment_title_web_original") val topSegmentTitleWebOriginal: String? = null,
    @SerializedName("top_segment_lead_web_original") val topSegmentLeadWebOriginal: String? = null
)
