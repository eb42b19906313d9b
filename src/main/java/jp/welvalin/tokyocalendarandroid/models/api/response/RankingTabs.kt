package jp.welvalin.tokyocalendarandroid.models.api.response

import com.google.gson.annotations.SerializedName

/**
 * tabs carries SerializedName with "data", a name differing from the property.
 */
data class RankingTabs(

    @SerializedName("data")
    val tabs: List<RankingTab>

)
