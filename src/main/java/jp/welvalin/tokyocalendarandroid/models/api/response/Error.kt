/*
 * An API error's code and message, either of which may be null.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class Error(
    val code: String?,
    val message: String?
)
