/*
 * Maps an article from the API response, with Gson field names, onto a data class that serves as a
 * home-top article and as a purchasable item. Computed properties turn the nullable media, tag and
 * label fields into non-null strings, using "" when data is missing, so callers need no null
 * checks.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

import com.google.gson.annotations.SerializedName
import android.text.TextUtils
import jp.welvalin.tokyocalendarandroid.models.ContentPrice

data class ResArticle(
  // 記事ID
  @JvmField val id: String,

  // 公開開始日
  val publishStartAt: String?,

  // ストーリーヘッダーID
  val storyHeaderId: String,

  // ストーリー毎の並び順
  val storyNumber: Int?,

  val caption: String,

  // 映画コード
  val movieCode: String,

  // 映画関連情報数
  val movieRelatedInfoCount: Int,

  // コメントコード
  val commentCode: String,

  val commentFire: String,

  val commentShowCode: String,

  // コメント数
  val commentCount: Int,

  // 地域コード
  val regionCode: String,

  // SNSテキスト表示フラグ
  @SerializedName("snsTextDispFlag")
  val isSnsTextDispFlag: Boolean,

  val snsTextTopDispFlag: Boolean,

  // 無料フラグ
  @SerializedName("freeFlag")
  val isFreeFlag: Boolean,

  // 課金コード（20: プレミアム）
  val chargeCode: String?,

  // 配信コード
  val articleCode: String,

  // PRフラグ
  @SerializedName("prFlag")
  val isPrFlag: Boolean,

  // ストーリーコード
  val storyCode: String,

  // 動画再生数
  val videoViewCount: Int,

  // 動画再生数ラベル表示フラグ
  @SerializedName("videoViewCountLabelDispFlag")
  val isVideoViewCountLabelDispFlag: Boolean,

  // 画像
  val mainImagePath: String?,
  val imagePath: String?,
  val imageThumbPath: String?,

  // url
  val url: String?,

  // ラベル
  val storyCaption: String?,

  // 動画
  val moviePath: String?,
  val movieThumbPath: String?,
  val shortMoviePath: String?,
  val shortMovieThumbPath: String?,
  val premiumMoviePath: String?,
  val premiumMovieThumbPath: String?,
  val premiumShortMoviePath: String?,
  val premiumShortMovieThumbPath: String?,

  // SNSテキスト
  val snsText: String?,

  val categories: List<ArticleCategory>,
  val tags: List<Tag>,

  val preferences: List<Preference>,

  val option: Option,

  @SerializedName("contentPrice")
  val contentPrice: ContentPrice?,

  // サムネイル用に画像をクロップした画像のwidth
  @SerializedName("sitetopThumbnailImageWidth")
  val siteTopThumbnailImageWidth: Int?,

  // サムネイル用に画像をクロップした画像のheight
  @SerializedName("sitetopThumbnailImageHeight")
  val siteTopThumbnailImageHeight: Int?,

  // サムネイル用に画像をクロップした画像のURL
  @SerializedName("sitetopThumbnailImageThumbSizePath")
  val siteTopThumbnailImageThumbSizePath: String?,

  val story: Story?,

  @JvmField val isPremiumMember: Boolean = false,

  // 記事が購入済みか（既定値は false）
  @JvmField val isPurchased: Boolean = false
) : HomeTopArticle(), PurchasableItem {
    // The constructor properties use @JvmField, so no getters are generated; that lets these
    // explicit overrides implement the interface methods without a JVM signature clash.
    override fun getId(): String = id
    override fun isPremiumMember(): Boolean = isPremiumMember
    override fun isPurchased(): Boolean = isPurchased

  // TextUtils.isEmpty treats null like "", so this is true when either the regular or the premium
  // movie path is non-empty.
  val hasVideo: Boolean
    get() = !TextUtils.isEmpty(moviePath) || !TextUtils.isEmpty(premiumMoviePath)

  // Uses only the first tag, for example "#food"; with no tags it is "".
  val hashTag: String
    get() = tags.getOrNull(0)?.let { "#" + it.name } ?: ""

  val storyBookImage: String
    get() = story?.bookImagePath ?: ""

  val storyLabel: String
    get() = storyCaption ?: ""

  val targetImage: String
    get() {
      // A video uses movieThumbPath even when only the premium movie exists, so the result can be
      // "". Otherwise an empty or null site-top thumbnail falls back to imagePath, for example ""
      // and "a.jpg" give "a.jpg".
      return if (hasVideo) movieThumbPath ?: ""
      else siteTopThumbnailImageThumbSizePath?.ifEmpty { imagePath } ?: imagePath ?: ""
    }

  val volume: String
    get() = option.volume ?: ""

  // True only when chargeCode is exactly "20"; a null code gives false.
  val isPremium: Boolean
    get() = chargeCode == "20"

}
