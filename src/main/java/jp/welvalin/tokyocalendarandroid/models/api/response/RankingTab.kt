/*
 * Gson maps snake_case JSON keys onto one ranking tab; a missing category_id leaves categoryId
 * null.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

import com.google.gson.annotations.SerializedName

data class RankingTab(

    @SerializedName("tab_title")
    val title: String,

    @SerializedName("ranking_type")
    val rankingType: String,

    @SerializedName("category_id")
    val categoryId: Int? = null

)
