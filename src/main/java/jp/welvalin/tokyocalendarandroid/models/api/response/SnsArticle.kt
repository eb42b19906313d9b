package jp.welvalin.tokyocalendarandroid.models.api.response

import ab.b_2

data class SnsArticle(
    @b_2("id") val snsId: Int,
    val snsType: String,
    val userId: String?,
    val userName: String?,
    val text: String?,
    val snsUrl: String?,
    val snsIconPath: String?,
    val snsIconWidth: Int?,
    val snsIconHeight: Int?,
    val userIconPath: String?,
    val userIconWidth: Int?,
    val userIconHeight: Int?,
    val images: List<ImageObject>,
    override val isPremiumMember: Boolean
) : HomeTopArticle() {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isExpanded = false
    /**
     * Exposes the Int snsId as HomeTopArticle's String id.
     */
    override val id: String
        get() = snsId.toString()
}
