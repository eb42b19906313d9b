package jp.welvalin.tokyocalendarandroid.models.api.response

import ab.b_2

/**
 * tabs carries b_2 with "data", a name differing from the property.
 */
data class RankingTabs(

    @b_2("data")
    val tabs: List<RankingTab>

)
