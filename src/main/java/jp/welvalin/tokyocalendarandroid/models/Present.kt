/*
 * Holds one present's data; defaulted fields fall back to false or empty strings, while term
 * dates, caption and contents may be null.
 */
package jp.welvalin.tokyocalendarandroid.models

data class Present(
    val id: Int,
    val termOk: Boolean = false,
    val termFrom: String?,
    val termTo: String?,
    val method: String = "",
    val electedDate: String = "",
    val targetMember: String = "",
    val remarks: String = "",
    val caption: String?,
    val contents: String?
)
