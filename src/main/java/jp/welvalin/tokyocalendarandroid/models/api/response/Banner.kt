/*
 * A home-top banner typed as a HomeTopArticle, carrying image, link, area and position codes, with
 * @JvmField fields backing the overridden getters.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class Banner(
        @JvmField val id: String,
        val imagePath: String,
        val imageThumbPath: String,
        val imageWidth: Int,
        val imageHeight: Int,
        val imageAlt: String,
        val url: String,
        val areaCode: Int,
        val positionCode: Int,
        val leadText: String?,

        @JvmField val isPremiumMember: Boolean = false) : HomeTopArticle() {
    override fun getId(): String = id
    override fun isPremiumMember(): Boolean = isPremiumMember

    val leadCaption: String
        get() = leadText ?: ""

    /**
     * Finds the BannerPosition whose code equals positionCode and returns its index minus one, so
     * code 6 gives 9; any unmatched code gives null.
     */
    fun getPositionIndex(): Int? {
        BannerPosition.values().forEach {
            if (it.code == positionCode) {
                return it.index - 1
            }
        }

        return null
    }


    enum class BannerPosition(var code: Int, var index: Int, var title: String) {
        RECTANGLE(5, 5, "レクタングル"),
        SECOND_RECTANGLE(6, 10, "第二レクタングル"),
    }

}
