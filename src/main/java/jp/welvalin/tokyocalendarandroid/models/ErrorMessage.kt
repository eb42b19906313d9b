/*
 * Holds a single nullable error message under a snake_case property name.
 */
package jp.welvalin.tokyocalendarandroid.models

data class ErrorMessage(
    val error_message: String?
)
