/*
 * Holds one slider banner: image size, optional link and text, and purchase state.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class Slider(
    val id: Int,
    val imageUrl: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val linkUrl: String?,
    val leadText: String?,
    val newFlag: Boolean,
    val content: SliderContent?,
    val isPremiumMember: Boolean = false,
    @JvmField val isPurchased: Boolean
) : PurchasableItem {
    /**
     * JvmField stops Kotlin generating its own isPurchased getter, which would clash with this
     * override.
     */
    override fun isPurchased(): Boolean = isPurchased
}
