/*
 * Wraps a nullable list of per-category newest-article publish entries.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class CategoriesRefreshList(
    val categories: List<CategoriesRefresh>?
)
