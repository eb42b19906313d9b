/*
 * Holds one ebook from an API response as read by Gson, with its prices, purchase state and sample
 * data; JSON key sampleFlag fills isSampleFlag.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

import com.google.gson.annotations.SerializedName

import jp.welvalin.tokyocalendarandroid.models.ContentPrice

data class Ebook (
    val id                  : String,
    val title               : String,
    val subTitle            :  String?,
    val issueLabel          : String?,
    val releaseDate         : String?,
    val url                 : String,
    val trialUrl            : String?,
    val imagePath           : String,
    @SerializedName("sampleFlag")
    val isSampleFlag        : Boolean,
    val targetPageNo        : Int?,
    val targetPageImagePath : String?,
    val note                : String?,
    val contentPrice: ContentPrice?,
    @JvmField val isPurchased      : Boolean,
    // Whether the ebook is among the user's favourites; not sent by the server, marked by EbookFavoriteUpdater.
    val isFavorite: Boolean = false,
    ) : PurchasableItem {
    override fun isPurchased(): Boolean = isPurchased

    /**
     * Declared in the body, so it is not part of equals, hashCode, toString or copy.
     */
    var contentTypeName = ""
}
