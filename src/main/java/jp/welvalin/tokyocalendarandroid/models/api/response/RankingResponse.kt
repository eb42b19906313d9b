/*
 * Holds one ranking page: a total count plus the ranking entries.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class RankingResponse(
    val total: Int,
    val data: List<RankingEntity>,
)
