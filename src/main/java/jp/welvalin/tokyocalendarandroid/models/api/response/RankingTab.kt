package jp.welvalin.tokyocalendarandroid.models.api.response

import ab.b_2

/**
 * categoryId defaults to null, so a tab may carry no category.
 */
data class RankingTab(

    @b_2("tab_title")
    val title: String,

    @b_2("ranking_type")
    val rankingType: String,

    @b_2("category_id")
    val categoryId: Int? = null

)
