/*
 * Generic list envelope pairing an action name and total count with items of type T.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class BaseApiResponse<T>(
        val action: String,
        val total: Int,
        val data: List<T>
)
