package jp.welvalin.tokyocalendarandroid.models

import ab.b_2

import jp.welvalin.tokyocalendarandroid.models.api.response.PurchasableItem

import util.toIntOrDefault

/**
 * Implements PurchasableItem, so isPurchased overrides that interface's property and must stay a
 * constructor parameter.
 */
data class Ebook(
    val ebookId: Int,
    val ebookName: String?,
    @b_2("ebook_subtitle")
    val ebookSubtitle: String?,
    @b_2("ebook_issue")
    val ebookIssue: String?,
    @b_2("release_date")
    val releaseDate: String?,
    val ebookPath: String,
    @b_2("trial_ebook_path")
    val trialEbookPath: String?,
    val thumbnailImagePath: String?,
    val dispEbookName: String?,
    val publishedPageImagePath: String?,
    val ebookPageNo:Int,
    @b_2("sampleFlag")
    val isSampleFlag:Boolean,
    val contentPrice: ContentPrice?,
    val note: String?,
    override val isPurchased: Boolean
): PurchasableItem {
    /**
     * Builds from the API response model. A non-numeric id becomes 0 instead of throwing, so
     * several unparseable ebooks would share id 0. The same title fills both ebookName and
     * dispEbookName.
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
