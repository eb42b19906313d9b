/*
 * Wraps an optional Error read from the error key of a response.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class ErrorData(
    val error: Error?
)
