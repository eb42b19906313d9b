/*
 * One ranking entry; each of the three fields defaults to null.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class RankingEntity(
    val article: ResArticle? = null,
    val movie: ResArticle? = null,
    val story: Story? = null
)
