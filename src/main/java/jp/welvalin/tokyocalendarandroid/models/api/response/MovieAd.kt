/*
 * Holds a video advertisement from an API response as a HomeTopArticle entry, with view counts, a
 * list position, optional full and short movies with thumbnails, and an optional article.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class MovieAd(
    @JvmField val id: String,
    val url: String,
    val title: String,
    val movieAdCode: String,
    val imageAlt: String,
    val videoViewCount: Int,
    val videoViewCountLabel: String,
    val position: Int,
    val moviePath: String?,
    val movieThumbPath: String?,
    val shortMoviePath: String?,
    val shortMovieThumbPath: String?,
    val article: ResArticle?,
    @JvmField val isPremiumMember: Boolean = false
) : HomeTopArticle() {
    override fun getId(): String = id
    override fun isPremiumMember(): Boolean = isPremiumMember

    // position is one-based; this returns the zero-based list index
    fun getInsertIndex(): Int = position - 1
}
