/*
 * Holds one article's display data, filled either by Gson from JSON or by one of the secondary
 * constructors, and exposes a derived premium check. The @SerializedName annotations map JSON keys
 * such as "new" or "sitetopThumbnailImageWidth" onto differently named properties, while the other
 * properties are matched by their own names. The ResArticle constructor is the main conversion
 * path: it copies API fields by name and turns numeric text into Int, falling back to 0 when the
 * text is not a number. The other secondary constructors set one or two values and pass fixed
 * defaults for the rest.
 */
package jp.welvalin.tokyocalendarandroid.models

import com.google.gson.annotations.SerializedName
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import app.support.LegacyArticleCategory
import app.support.LegacyArticlePreference

/**
 * Every primary parameter has a default, so Kotlin also generates a no-argument constructor; Gson
 * can start from these defaults, and keys missing from the JSON keep them, e.g. commentShowCode
 * stays 10. The positional secondary constructors pass arguments by order up to segmentInfoList
 * and leave the later parameters at their defaults. Inserting or reordering a primary parameter
 * can move their values into the wrong property, so keep those argument lists in step. isPremium
 * is recomputed on each read from articleReadChargeCode: a charge code of 20 yields true, and 0
 * yields false.
 */
data class Article(
    val id: Int = 0,

    @SerializedName("new")
    val isNew: Boolean = false,

    @SerializedName("free")
    val isFree: Boolean = false,

    @SerializedName("pr")
    val isPr: Boolean = false,
    val publicStartOn: String? = null,
    val publicStartOnReal: String? = null,
    val articleCaption: String? = null,
    val smallThumbnailImagePath: String? = null,
    val smallThumbnailOriginalImagePath: String? = null,
    val storyCaption: String? = null,
    val volume: String? = null,//vol
    val storyLabel: String? = null,
    val thumbnailImagePath: String? = null,//メインの画像

    @SerializedName("storyCaptionDispOnList")
    val isStoryCaptionDispOnList: Boolean = false,
    val articleCategories: List<LegacyArticleCategory> = emptyList(),
    val articlePreferences: List<LegacyArticlePreference> = emptyList(),
    val isFixedPosition: Boolean = false,

    val commentFire: Int = 0,
    val commentCode: Int = 0,
    val commentCnt: Int = 0,

    val articleHeaderBrUrl: String? = null,
    val regionCode: Int = 0,
    val commentShowCode: Int = 10,
    val categoryId: Int = 0,
    val categoryName: String? = null,
    val articleVideoView: String? = null,
    val articlePostedTextForSns: String? = null,
    val storyHeaderId: Int? = null,

    //バナー情報
    val articleReadChargeCode: Int = 0,
    val bannerId: Int = 0,
    val bannerImagePath: String? = null,
    val smallBannerImagePath: String? = null,
    val bannerImageWidth: Int = 0,
    val bannerImageHeight: Int = 0,
    val bannerUrl: String? = null,
    val maxPageNum: Int = 0,
    val bannerImageAlt: String? = null,
    val dispPosition: String? = null,
    val eventTerm: String? = null,
    val supplement: String? = null,
    val title: String? = null,

    //ムービー動画情報
    val movieId: String? = null,
    val movieTitle: String? = null,
    val movieUrl: String? = null,
    val movieCode: Int = 0,
    val moviePath: String? = null,
    val movieLongPath: String? = null,
    val movieThumbnailPath: String? = null,
    val movieLongThumbnailPath: String? = null,
    val premiumMoviePath: String? = null,
    val premiumMovieThumbnailPath: String? = null,

    //ムービー関連情報
    val movieRelatedInfosCnt: Int = 0,
    val segmentInfoList: List<Map<String, String>>? = emptyList(),

    //本文テキスト存在
    val isTextExist: Boolean = false,

    val pageNo: Int = 0,

    val isPremiumMember: Boolean = false,

    val articleTagId: Int = 0,
    val novelTagId: String? = null,

    @SerializedName("sitetopThumbnailImageWidth")
    val siteTopThumbnailImageWidth: Int? = null,
    @SerializedName("sitetopThumbnailImageHeight")
    val siteTopThumbnailImageHeight: Int? = null,
    @SerializedName("sitetopThumbnailImageThumbSizePath")
    val siteTopThumbnailImageThumbSizePath: String? = null,

    val contentPrice: ContentPrice? = null

) {
    /** グレード限定表示フラグ */
    val isPremium: Boolean
        get() = articleReadChargeCode == 20

    //// 各コンストラクタ ////
    /**
     * タイトルのみを指定するコンストラクタ
     */
    constructor(title: String?) : this(
        0,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        emptyList(),
        emptyList(),
        false,
        0,
        0,
        0,
        null,
        0,
        10,
        0,
        null,
        null,
        null,
        null,
        0,
        0,
        null,
        null,
        0,
        0,
        null,
        0,
        null,
        null,
        null,
        null,
        title,
        null,
        null,
        null,
        0,
        null,
        null,
        null,
        null,
        null,
        null,
        0,
        emptyList()
    )

    /**
     * セグメント情報のみを指定するコンストラクタ
     */
    constructor(segmentInfoList: List<Map<String, String>>?) : this(
        0,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        emptyList(),
        emptyList(),
        false,
        0,
        0,
        0,
        null,
        0,
        10,
        0,
        null,
        null,
        null,
        null,
        0,
        0,
        null,
        null,
        0,
        0,
        null,
        0,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        0,
        null,
        null,
        null,
        null,
        null,
        null,
        0,
        segmentInfoList
    )

    /**
     * コメントの記事情報から作成するコンストラクタ
     */
    constructor(comment: Comment) : this(
        comment.articleId,
        false,
        false,
        false,
        null,
        null,
        comment.articleCaption,
        null,
        null,
        comment.storyCaption,
        null,
        null,
        null,
        false,
        emptyList(),
        emptyList(),
        false,
        0,
        0,
        0,
        null,
        0,
        10,
        0,
        null,
        null,
        null,
        null,
        0,
        0,
        null,
        null,
        0,
        0,
        null,
        0,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        0,
        null,
        null,
        null,
        null,
        null,
        null,
        0,
        emptyList()
    )

    /**
     * APIレスポンスの記事から作成するコンストラクタ
     * 数値に変換できない値は0とする
     */
    constructor(article: ResArticle) : this(
        id = try {
            // Parsing turns text such as "123" into 123, while text such as "" or "12a" throws
            // NumberFormatException.
            article.id.toInt()
        } catch (e: NumberFormatException) {
            // A non-numeric id becomes 0, the same value as the property default, so afterwards a
            // parse failure cannot be told apart from a missing id.
            0
        },
        isNew = article.option.isNewArticleFlag,
        isFree = article.isFreeFlag,
        isPr = article.isPrFlag,
        publicStartOnReal = article.publishStartAt,
        articleCaption = article.caption,
        thumbnailImagePath = article.mainImagePath,
        smallThumbnailImagePath = article.imageThumbPath,
        smallThumbnailOriginalImagePath = article.imagePath,
        storyCaption = article.storyCaption,
        volume = article.option.volume,
        storyLabel = article.option.storyLabel,
        isStoryCaptionDispOnList = article.option.isStoryCaptionDispOnListFlag,
        movieCode = try {
            // Each numeric field is parsed inside its own try, so one malformed value zeroes only
            // that property instead of stopping the whole conversion.
            article.movieCode.toInt()
        } catch (e: NumberFormatException) {
            // movieCode falls back to 0, which matches its default.
            0
        },
        moviePath = article.shortMoviePath,
        movieLongPath = article.moviePath,
        movieThumbnailPath = article.shortMovieThumbPath,
        movieLongThumbnailPath = article.movieThumbPath,
        premiumMoviePath = article.premiumShortMoviePath,
        premiumMovieThumbnailPath = article.premiumMovieThumbPath,
        movieRelatedInfosCnt = article.movieRelatedInfoCount,
        commentFire = try {
            // commentFire uses the same parse-or-zero guard as the other numeric fields.
            article.commentFire.toInt()
        } catch (e: NumberFormatException) {
            // A bad commentFire value leaves only this counter at 0.
            0
        },
        commentCode = try {
            // commentCnt just below is assigned without conversion, while commentCode goes through
            // the parse-or-zero guard.
            article.commentCode.toInt()
        } catch (e: NumberFormatException) {
            // commentCode falls back to 0 on text that is not a number.
            0
        },
        commentCnt = article.commentCount,
        articleHeaderBrUrl = article.url,
        regionCode = try {
            // regionCode is parsed in the same way, with no range check, so any parsable integer
            // is kept as it is.
            article.regionCode.toInt()
        } catch (e: NumberFormatException) {
            // Non-numeric region text becomes 0, the same value as the default.
            0
        },
        articleVideoView = article.videoViewCount.toString(),
        articlePostedTextForSns = article.snsText,
        articleReadChargeCode = try {
            // The safe call lets a null chargeCode become 0 through the elvis without throwing.
            // For example, "20" becomes 20, which makes isPremium true, while null or "x" becomes
            // 0, which makes it false.
            article.chargeCode?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            // Text that is not a number lands here and also gives 0, so isPremium is false.
            0
        },
        categoryId = try {
            // Only the first category counts. An empty list makes getOrNull(0) return null, and
            // the elvis then gives 0. This catch takes any Exception, not just
            // NumberFormatException.
            article.categories.getOrNull(0)?.id?.toInt() ?: 0
        } catch (e: Exception) {
            // categoryName is read separately from the same first category, so a category whose id
            // fails to parse still keeps its name while categoryId becomes 0.
            0
        },
        categoryName = article.categories.getOrNull(0)?.name,
        articleTagId = try {
            // articleTagId takes only the first tag, whereas novelTagId below searches all tags
            // for one exact id and keeps it as text, so the two can refer to different tags. For
            // example, tags with ids "5" and "72" give an articleTagId of 5 and a novelTagId of
            // "72".
            article.tags.getOrNull(0)?.id?.toInt() ?: 0
        } catch (e: Exception) {
            // A first tag whose id cannot be parsed gives 0, the same result as an empty tag list.
            0
        },
        novelTagId = article.tags.firstOrNull { it.id == "72" }?.id,
        siteTopThumbnailImageWidth = article.siteTopThumbnailImageWidth,
        siteTopThumbnailImageHeight = article.siteTopThumbnailImageHeight,
        siteTopThumbnailImageThumbSizePath = article.siteTopThumbnailImageThumbSizePath
    )
}
