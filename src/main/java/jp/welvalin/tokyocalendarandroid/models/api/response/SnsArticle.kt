/*
 * Holds one SNS post for the home feed; Gson reads snsId from the JSON key id.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

import com.google.gson.annotations.SerializedName

data class SnsArticle(
    @SerializedName("id") val snsId: Int,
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
    @JvmField val isPremiumMember: Boolean
) : HomeTopArticle() {
    override fun isPremiumMember(): Boolean = isPremiumMember
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts at false.
     */
    var isExpanded = false
    override fun getId(): String = snsId.toString()
}
