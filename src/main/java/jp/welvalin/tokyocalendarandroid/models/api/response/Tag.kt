/*
 * Holds a tag's id and name as read from an API response.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class Tag(
    val id: String,
    val name: String
)
