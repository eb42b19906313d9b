/*
 * Holds one story record from the API, read by Gson, with two boolean flags mapped from
 * differently named JSON keys; it reports purchase state through PurchasableItem and whether a
 * price was supplied.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

import com.google.gson.annotations.SerializedName
import jp.welvalin.tokyocalendarandroid.models.ContentPrice

data class Story(
    val id: String,
    val latestPublishedDate: String,
    val maxStoryNumber: Int,
    val imagePath: String,
    val bookImagePath: String,
    val bookMovieImagePath: String,
    val featureImagePath: String,
    val headerImagePath: String,
    val saleCode: String,
    val deliveryTimingCode: String,
    @SerializedName("premiumContentFlag")
    val isPremiumContentFlag: Boolean,
    val premiumContentKindCode: String,
    @SerializedName("serializationEndedFlag")
    val isSerializationEndedFlag: Boolean,
    val storyBookCategoryCode: String?,
    val storyBookCategoryCodeName: String?,
    /**
     * キャプション
     */
    val caption: String,
    /**
     * リード文
     */
    val lead: String,
    val option: StoryOption,
    /**
     * 価格
     */
    val contentPrice: ContentPrice?,
    val isPremiumMember: Boolean = false,
    @JvmField val isPurchased: Boolean
) : PurchasableItem
{
    // Returns the field directly: @JvmField on the constructor property removes its generated
    // getter, which would otherwise have this same JVM signature and clash with it.
    override fun isPurchased(): Boolean = isPurchased
    /** 価格が設定されているか */
    val hasPrice get() = contentPrice != null
}
