/*
 * Pairs a numeric return code with a nullable error message.
 */
package jp.welvalin.tokyocalendarandroid.models

data class General(
    val returnCode: Int,
    val error_message: String?
)
