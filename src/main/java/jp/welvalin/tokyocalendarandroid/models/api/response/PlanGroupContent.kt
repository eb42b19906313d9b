/*
 * One bundle entry; PlanGroup's count label checks which field is null.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class PlanGroupContent(
    val article: ResArticle?,
    val story: Story?
)
