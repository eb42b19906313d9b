/*
 * Models a purchasable bundle of articles or stories; the price helpers compare contentsTotalPrice
 * with contentPrice.coin and return false or 0 when contentPrice is null.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

import jp.welvalin.tokyocalendarandroid.models.ContentPrice

data class PlanGroup(
    val id: Int,
    val name: String,
    val description: String,
    val topImagePath: String,
    val releasedAt: Long?,
    val contentPrice: ContentPrice?,
    val contentsTotalPrice: Int,
    val contents: List<PlanGroupContent>,
    val isPremiumMember: Boolean = false,
    @JvmField val isPurchased: Boolean
): PurchasableItem {
    override fun isPurchased(): Boolean = isPurchased
    fun getContentTotalCountText(): String {
        return when {
            // With any article missing, the label is the bare count ("3") if a story is also
            // missing, else "全3連載"; otherwise, empty lists included, it reads "全3回".
            contents.isNotEmpty() && contents.any { it.article == null } -> {
                if (contents.isNotEmpty() && contents.any { it.story == null }) {
                    contents.size.toString()
                }
                else {
                    "全${contents.size}連載"
                }
            }
            else -> "全${contents.size}回"
        }
    }

    fun isDiscount(): Boolean {
        return if (contentPrice != null) {
            contentsTotalPrice > contentPrice.coin
        } else false
    }

    val hasPrice: Boolean
        get() = contentPrice != null

    fun getDiscountPrice(): Int {
        return if (contentPrice != null) {
            // A total of 500 and a coin price of 300 give 200; a coin price above the total gives
            // a negative result.
            contentsTotalPrice - contentPrice.coin
        } else 0
    }
}
