/*
 * A category label with id, name and lead text, none of them nullable.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class HomeCategoryLabel(
    val id: String,
    val name: String,
    val lead: String
)
