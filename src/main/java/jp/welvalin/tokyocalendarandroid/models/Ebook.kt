/*
 * Holds one e-book's listing data, filled by Gson (snake_case keys mapped through SerializedName)
 * or by the secondary constructor from the API response Ebook; purchase state is exposed through
 * PurchasableItem.
 */
package jp.welvalin.tokyocalendarandroid.models

import com.google.gson.annotations.SerializedName

import jp.welvalin.tokyocalendarandroid.models.api.response.PurchasableItem

import util.toIntOrDefault

/**
 * Implements PurchasableItem: isPurchased() returns the isPurchased field, which must stay a
 * constructor parameter.
 */
data class Ebook(
    val ebookId: Int,
    val ebookName: String?,
    @SerializedName("ebook_subtitle")
    val ebookSubtitle: String?,
    @SerializedName("ebook_issue")
    val ebookIssue: String?,
    @SerializedName("release_date")
    val releaseDate: String?,
    val ebookPath: String,
    @SerializedName("trial_ebook_path")
    val trialEbookPath: String?,
    val thumbnailImagePath: String?,
    val dispEbookName: String?,
    val publishedPageImagePath: String?,
    val ebookPageNo:Int,
    @SerializedName("sampleFlag")
    val isSampleFlag:Boolean,
    val contentPrice: ContentPrice?,
    val note: String?,
    @JvmField val isPurchased: Boolean
): PurchasableItem {
    override fun isPurchased(): Boolean = isPurchased
    /**
     * Converts the API entity field by field: an id that fails to parse as Int becomes 0 instead
     * of throwing, the title fills both ebookName and dispEbookName, and the page number goes
     * through toIntOrDefault.
     */
    constructor(entity: jp.welvalin.tokyocalendarandroid.models.api.response.Ebook): this(
        ebookId = try { entity.id.toInt() } catch (e: NumberFormatException) { 0 },
        ebookName = entity.title,
        ebookSubtitle = entity.subTitle,
        ebookIssue = entity.issueLabel,
        releaseDate = entity.releaseDate,
        ebookPath = entity.url,
        trialEbookPath = entity.trialUrl,
        thumbnailImagePath = entity.imagePath,
        dispEbookName = entity.title,
        publishedPageImagePath = entity.targetPageImagePath,
        ebookPageNo = entity.targetPageNo.toIntOrDefault(),
        isSampleFlag = entity.isSampleFlag,
        contentPrice = entity.contentPrice,
        note = entity.note,
        isPurchased = entity.isPurchased
    )
}
