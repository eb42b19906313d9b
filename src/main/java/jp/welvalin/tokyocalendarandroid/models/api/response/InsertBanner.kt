/*
 * Holds an insertable banner from an API response as a HomeTopArticle entry, with its image, size,
 * alt text, link and list position.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class InsertBanner(
    @JvmField val id: String,
    val title: String,
    val imagePath: String,
    val imageThumbPath: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val imageAlt: String,
    val url: String,
    private val insertIndex: Int,
    @JvmField val isPremiumMember: Boolean = false
) : HomeTopArticle() {
    override fun getId(): String = id
    override fun isPremiumMember(): Boolean = isPremiumMember

    // insertIndex is one-based; this returns the zero-based list index
    fun getInsertIndex(): Int = insertIndex - 1
}
