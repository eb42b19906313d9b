package jp.welvalin.tokyocalendarandroid.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.support.AppUtils

/**
 * Product
 */
data class Product(

	val id: Int,
	val title: String?,
	val thumbnailImagePath: String?,
	val headerImagePaths: List<String>?,
	val bannerImagePath: String?,
	val price: Int,
    val priceIncludeDeliveryFee: Int,
    val paymentMethodCode: Int,
    val description: String?,
	val articleId: Int,
	val movieHlsPath: String?,
	val moviePath: String?,
	val purchaseUrl: String?,
	val iOsProductIdentifiers: String?,
	@SerializedName("AndroidProductIdentifiers") val androidProductIdentifiers: String?,
	val comments: List<Comment>?,
	val commentCnt: Int,
	val commentCode: Int,
	val descriptionArticleHeaderId: Int,
	val brandName: String?,
	val taxCode: Int,
	val taxName: String?,
	val taxNameIncludeDeliveryFee: String?,
	val productCode: String?,
	val handlingCode: Int,
	val productPublicFlag: Int,
	val notes: String?,
	val remarks: String?,
	val purchaseFlag: Int,
	val storyHeaderId: Int,
	val volString: String?,
	val premiunGiftCode: String?,       //おまけコード
	val displayDescription: String?,
	val displayPrice: String?,
	val displayPriceIncludeDeliveryFee: String?,
	val isDirectCartIn: Boolean,
	val skuId: Int,
        val labelList: List<Label>?,
        val recommendPointList: List<String>?

) : Parcelable {

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
	 * a field means changing both sides, or every later field is read into the wrong slot.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			parcel.createStringArrayList(),
			parcel.readString(),
			parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
			parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.createTypedArrayList(Comment.CREATOR),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readString(),
			parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readByte() != 0.toByte(),
			parcel.readInt(),
			parcel.createTypedArrayList(Label.CREATOR)?.toList() ?: listOf(),
                        parcel.createStringArrayList()
	)

	// Constructor
	constructor(id: Int, title: String?) : this(id, title, "", arrayListOf(), "", 0, 0, 10, "", 0, "", "", "", "", "", arrayListOf(), 0, 0, 0, "", 0, "", "", "", 0, 0, "", "", 0, 0, "", "", "", "", "", false, 0, arrayListOf(), arrayListOf())

	/**
	 * The write order here is the contract with the Parcel constructor, so keep the two lists in
	 * step.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeString(title)
		dest.writeString(thumbnailImagePath)
		dest.writeStringList(headerImagePaths)
		dest.writeString(bannerImagePath)
		dest.writeInt(price)
        dest.writeInt(priceIncludeDeliveryFee)
        dest.writeInt(paymentMethodCode)
        dest.writeString(description)
		dest.writeInt(articleId)
		dest.writeString(movieHlsPath)
		dest.writeString(moviePath)
		dest.writeString(purchaseUrl)
		dest.writeString(iOsProductIdentifiers)
		dest.writeString(androidProductIdentifiers)
		dest.writeTypedList(comments)
		dest.writeInt(commentCnt)
		dest.writeInt(commentCode)
		dest.writeInt(descriptionArticleHeaderId)
		dest.writeString(brandName)
		dest.writeInt(taxCode)
		dest.writeString(taxName)
		dest.writeString(taxNameIncludeDeliveryFee)
		dest.writeString(productCode)
		dest.writeInt(handlingCode)
		dest.writeInt(productPublicFlag)
		dest.writeString(notes)
		dest.writeString(remarks)
		dest.writeInt(purchaseFlag)
		dest.writeInt(storyHeaderId)
		dest.writeString(volString)
		dest.writeString(premiunGiftCode)
		dest.writeString(displayDescription)
		dest.writeString(displayPrice)
		dest.writeString(displayPriceIncludeDeliveryFee)
		// Boolean travels as one byte, 1 or 0. The reader treats any nonzero byte as true.
		dest.writeByte(if (isDirectCartIn) 1 else 0)
		dest.writeInt(skuId)
		// Read back with createTypedArrayList(Label.CREATOR)
		dest.writeTypedList(labelList)
		dest.writeStringList(recommendPointList)
	}

	/**
	 * ViewModel Parts
	 */

	val priceText: String get() = "￥" + String.format("%,d", price)

	/**
	 * %,d groups thousands using the default locale, e.g. 12000 gives "￥12,000".
	 */
	val priceIncludeDeliveryFeeText: String get() = "￥" + String.format("%,d", priceIncludeDeliveryFee)

	/**
	 * Zero or negative prices give the bare label. 1500 gives "購入する(￥1,500)".
	 */
	val purchaseText: String get() = if (price > 0) "購入する(￥" + String.format("%,d", price) + ")" else "購入する"

	/**
	 * Uses the first path only and falls back to an empty string when the list is null or empty.
	 */
	val headerImagePath: String get() = if (!headerImagePaths.isNullOrEmpty()) headerImagePaths[0] else ""

	/**
	 * A null description is parsed as empty text.
	 */
	val descriptionHtml: Spanned get() = HtmlCompat.fromHtml(AppUtils.INSTANCE.toLineBreakHtml(description ?: ""), HtmlCompat.FROM_HTML_MODE_LEGACY)

	val commentButtonText: String get() = if (commentCnt > 0) "コメント(" + commentCnt + ")" else "コメント"

	val showMoreCommentButtonText: String get() = "もっと見る（" + commentCnt + "件）"

	/**
	 * Shown only when the reported total exceeds the loaded comments, e.g. commentCnt 12 with 3 in
	 * the list. A null list never shows it.
	 */
	val isShowMoreCommentButton: Boolean get() = comments != null && commentCnt > comments.size

	// Describe Contents
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Named CREATOR so Android finds the static Product.CREATOR field when unparceling.
	 */
	companion object CREATOR : Parcelable.Creator<Product> {
		override fun createFromParcel(parcel: Parcel): Product {
			return Product(parcel)
		}

		override fun newArray(size: Int): Array<Product?> {
			return arrayOfNulls(size)
		}
	}
}
