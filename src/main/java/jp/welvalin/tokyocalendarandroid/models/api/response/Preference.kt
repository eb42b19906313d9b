/*
 * Carries an id, a float point value and a caption text.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class Preference (
    val id: String,
    val point: Float,
    val caption: String
    )
