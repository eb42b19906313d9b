package jp.welvalin.tokyocalendarandroid.models.api.response

import ab.b_2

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
    @b_2("sampleFlag")
    val isSampleFlag        : Boolean,
    val targetPageNo        : Int?,
    val targetPageImagePath : String?,
    val note                : String?,
    val contentPrice: ContentPrice?,
    override val isPurchased      : Boolean,
    ) : PurchasableItem {

    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it; copies start with an empty string.
     */
    var contentTypeName = ""
}
