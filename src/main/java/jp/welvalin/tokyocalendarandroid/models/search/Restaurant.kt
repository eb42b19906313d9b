/*
 * A serializable, cloneable model of one restaurant from search results. It holds address, genre,
 * seat, budget and flag fields, plus attached bookmark, article, ebook, situation and announcement
 * data. Several flag checks compare against the companion code 10, while the premium and seat-text
 * checks read their true codes from integer resources through a Context. The bookmark list is the
 * one field that the shown methods change after construction. The two setBookmarkInfos overloads
 * replace it, and the bookmark queries read it, asserting it is non-null. equals and hashCode
 * cover every field, and the string array is compared by content.
 */
package jp.welvalin.tokyocalendarandroid.models.search

import android.content.Context
import android.text.TextUtils
import java.io.Serializable
import java.util.Arrays
import java.util.Objects
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.Article
import jp.welvalin.tokyocalendarandroid.models.Ebook

/**
 * bookmarkInfos is a plain constructor parameter, not a val, so its value only seeds the mutable
 * property below.
 */
class Restaurant (
        val restaurantId: Int,
        val restaurantName: String,
        val storeCaption: String?,
        val storeLeadText: String?,
        val imageUrlStrings: List<String>?,
        val zipFirst: String,
        val zipLast: String,
        val prefecture: String,
        val city: String,
        val streetNo: String,
        val buildingName: String?,
        val tellNumber: String?,
        val area: String,
        val genre: String,
        val genre1: String,
        val genre2: String,
        val genre3: String,
        val privateRoomFlag: Int,
        val counterFlag: Int,
        val halfPrivateRoomFlag: Int,
        val ozashikiFlag: Int,
        val sofaSeatFlag: Int,
        val terraceSeatFlag: Int,
        val budgetLunch: Int,
        val budgetDinner: Int,
        private val regularHolidayDispText: String,
        val openingHourText: String,
        val longitude: String,
        val latitude: String,
        val restaurantRank: Int,
        val editorsComment: String?,
        val premiumFlag: Int,
        val newFlg: Int,
        val shareUrl: String,
        val reservationFlg: Int,
        val reservationURL: String?,
        val restaurantCharacterInfos: List<RestaurantCharacterInSearchResult>?,
        val bookmarkCharacterInfos: Array<String>,
        val ebookInfo: Ebook?,
        val typicalArticleInfo: Article?,
        val typicalMovieInfo: Article?,
        bookmarkInfos: List<RestaurantBookmark>?,
        val situationInfos: List<Situation>,
        val announceInfos: RestaurantAnnounce?,
        val isShowMoreArticlesFlag: Boolean
    ): Serializable, Cloneable {

    // Starts false and nothing shown changes it, but it still takes part in equals and hashCode.
    private var showCommentFullyFlag: Boolean = false // 画面で表示しきっているか

    // The setter is private, so only the setBookmarkInfos overloads can replace the list from
    // outside.
    var bookmarkInfos: List<RestaurantBookmark>? = bookmarkInfos
        private set

    public override fun clone(): Restaurant {
        return try {
            // Object.clone copies fields shallowly, so the clone shares its lists, array and
            // nested objects with the original.
            val cloned = super.clone()
            cloned as Restaurant
        } catch (e: CloneNotSupportedException) {
            // Not expected to be reached, because the class implements Cloneable.
            throw AssertionError()
        }
    }

    // Adds a bookmark by copying the current list into a new mutable list, so any list shared with
    // a clone is left untouched. For example, two bookmarks become a new list of three. If the
    // list is null, the copy is null too and the bookmark is silently dropped.
    fun setBookmarkInfos(restaurantBookmark: RestaurantBookmark) {
        val list = bookmarkInfos?.toMutableList()
        list?.add(restaurantBookmark)
        bookmarkInfos = list
    }

    // Replaces the list wholesale and accepts null. After a null, the bookmark queries below throw
    // NullPointerException at their !! assertion.
    fun setBookmarkInfos(bookmarkInfos: List<RestaurantBookmark>?) {
        this.bookmarkInfos = bookmarkInfos
    }

    companion object {
        /**
         * The true value for reservationFlg, newFlg, privateRoomFlag and halfPrivateRoomFlag in
         * the checks below.
         */
        private val TRUE_CODE = 10
    }

    fun isPremium(context: Context): Boolean {
        // The true code comes from a resource rather than TRUE_CODE, so it needs a Context.
        return this.premiumFlag == context.resources.getInteger(R.integer.search_restaurant_premium_flag_code_true)
    }

    fun hasPremiumContent(): Boolean {
        // True when there is a non-empty editors comment or an ebook with a non-zero id.
        return hasEditorsComment() || hasEbook()
    }

    val isReservation: Boolean
        get() {
            return this.reservationFlg == TRUE_CODE
        }

    fun hasSeatPreference(): Boolean {
        // Only private and half-private rooms count here. Counter, ozashiki, sofa and terrace
        // flags are ignored.
        return privateRoomFlag == TRUE_CODE || halfPrivateRoomFlag == TRUE_CODE
    }

    // Returns at most the first situation. A longer list yields a one-element subList view of the
    // original, and an empty list is returned as is.
    fun getOnlySituationInfos(): List<Situation> {
        var situationInfos = this.situationInfos

        if (situationInfos.size > 1) {
            situationInfos = this.situationInfos.subList(0, 1)
        }
        return situationInfos
    }

    fun isCalling(): Boolean {
        // Only null and "" count as no number; a whitespace-only string still counts as callable.
        return tellNumber != null && tellNumber.length != 0
    }

    val isNew: Boolean
        get() = newFlg == TRUE_CODE

    // A budget of zero or below counts as absent, so display needs at least one positive budget.
    val isBudgetDisp: Boolean
        get() = budgetLunch > 0 || budgetDinner > 0

    fun isBookmarked(): Boolean {
        // Returns true on the first bookmark with kind code 30, and throws if the list is null.
        bookmarkInfos!!.forEach {
            if (it.bookmarkReataurantKindCode == 30) return true
        }
        return false
    }

    fun isCheckIn(): Boolean {
        // Same scan as isBookmarked, but for kind code 20.
        bookmarkInfos!!.forEach {
            if (it.bookmarkReataurantKindCode == 20) return true
        }
        return false
    }

    fun hasPictures(): Boolean {
        return imageUrlStrings != null && !imageUrlStrings.isEmpty()
    }

    fun hasEditorsComment(): Boolean {
        return editorsComment != null && editorsComment.length != 0
    }

    fun hasCharacters(): Boolean {
        return restaurantCharacterInfos != null && !restaurantCharacterInfos.isEmpty()
    }

    fun hasArticle(): Boolean {
        // An id of 0 is treated as no article, and the same rule applies to movies and ebooks
        // below.
        return typicalArticleInfo != null && typicalArticleInfo.id != 0
    }

    fun hasMovie(): Boolean {
        return typicalMovieInfo != null && typicalMovieInfo.id != 0
    }

    fun hasEbook(): Boolean {
        return ebookInfo != null && ebookInfo.ebookId != 0
    }

    fun hasAnnounce(): Boolean {
        // Either announcement text being non-empty is enough.
        return announceInfos != null && (!TextUtils.isEmpty(announceInfos.announceCorona)
                || !TextUtils.isEmpty(announceInfos.announceTakeout))
    }


    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Exact class match, so a subclass instance is never equal to a Restaurant.
        if (o == null || javaClass != o.javaClass) return false

        val that = o as Restaurant?

        if (restaurantId != that!!.restaurantId) return false
        if (privateRoomFlag != that.privateRoomFlag) return false
        if (counterFlag != that.counterFlag) return false
        if (halfPrivateRoomFlag != that.halfPrivateRoomFlag) return false
        if (ozashikiFlag != that.ozashikiFlag) return false
        if (sofaSeatFlag != that.sofaSeatFlag) return false
        if (terraceSeatFlag != that.terraceSeatFlag) return false
        if (budgetLunch != that.budgetLunch) return false
        if (budgetDinner != that.budgetDinner) return false
        if (restaurantRank != that.restaurantRank) return false
        if (premiumFlag != that.premiumFlag) return false
        if (newFlg != that.newFlg) return false
        if (reservationFlg != that.reservationFlg) return false
        if (isShowMoreArticlesFlag != that.isShowMoreArticlesFlag) return false
        if (restaurantName != that.restaurantName) return false
        // Each null-guarded pattern is equivalent to ==: both null counts as equal, and only one
        // null counts as unequal.
        if (if (storeCaption != null) storeCaption != that.storeCaption else that.storeCaption != null) return false
        if (if (storeLeadText != null) storeLeadText != that.storeLeadText else that.storeLeadText != null)
            return false
        if (if (imageUrlStrings != null)
                imageUrlStrings != that.imageUrlStrings
            else
                that.imageUrlStrings != null)
            return false
        if (zipFirst != that.zipFirst) return false
        if (zipLast != that.zipLast) return false
        if (prefecture != that.prefecture) return false
        if (city != that.city) return false
        if (streetNo != that.streetNo) return false
        if (if (buildingName != null)
                buildingName != that.buildingName
            else
                that.buildingName != null)
            return false
        if (if (tellNumber != null)
                tellNumber != that.tellNumber
            else
                that.tellNumber != null)
            return false
        if (area != that.area) return false
        if (genre != that.genre) return false
        if (genre1 != that.genre1) return false
        if (genre2 != that.genre2) return false
        if (genre3 != that.genre3) return false
        if (regularHolidayDispText != that.regularHolidayDispText) return false
        if (openingHourText != that.openingHourText) return false
        if (longitude != that.longitude) return false
        if (latitude != that.latitude) return false
        if (if (editorsComment != null)
                editorsComment != that.editorsComment
            else
                that.editorsComment != null)
            return false
        if (shareUrl != that.shareUrl) return false
        if (if (reservationURL != null)
                reservationURL != that.reservationURL
            else
                that.reservationURL != null)
            return false
        if (if (restaurantCharacterInfos != null)
                restaurantCharacterInfos != that.restaurantCharacterInfos
            else
                that.restaurantCharacterInfos != null)
            return false
        // The array is compared element by element, since == on arrays would compare references.
        if (!Arrays.equals(this.bookmarkCharacterInfos, that.bookmarkCharacterInfos)) return false
        if (if (ebookInfo != null) ebookInfo != that.ebookInfo else that.ebookInfo != null) return false
        if (if (typicalArticleInfo != null)
                typicalArticleInfo != that.typicalArticleInfo
            else
                that.typicalArticleInfo != null)
            return false
        if (if (typicalMovieInfo != null)
                typicalMovieInfo != that.typicalMovieInfo
            else
                that.typicalMovieInfo != null)
            return false
        if (if (bookmarkInfos != null)
                bookmarkInfos != that.bookmarkInfos
            else
                that.bookmarkInfos != null)
            return false
        if (situationInfos != that.situationInfos) return false
        if (if (announceInfos != null)
                announceInfos != that.announceInfos
            else
                that.announceInfos != null)
            return false
        // The display flag is compared too, so two copies of the same data differ once only one of
        // them is marked.
        return showCommentFullyFlag == that.showCommentFullyFlag
    }

    override fun hashCode(): Int {
        // Objects.hash deliberately omits the array, which is then mixed in by content.
        // Content-equal arrays therefore hash alike, matching Arrays.equals in equals.
        return Objects.hash(restaurantId, restaurantName, storeCaption, storeLeadText, imageUrlStrings, zipFirst,
                zipLast, prefecture, city, streetNo, buildingName, tellNumber, area, genre, genre1, genre2, genre3,
                privateRoomFlag, counterFlag, halfPrivateRoomFlag, ozashikiFlag, sofaSeatFlag, terraceSeatFlag,
                budgetLunch, budgetDinner, regularHolidayDispText, openingHourText, longitude, latitude, restaurantRank,
                editorsComment, premiumFlag, newFlg, shareUrl, reservationFlg, reservationURL, restaurantCharacterInfos,
                ebookInfo, typicalArticleInfo, typicalMovieInfo, bookmarkInfos, situationInfos, announceInfos,
                isShowMoreArticlesFlag, showCommentFullyFlag) * 31 + Arrays.hashCode(bookmarkCharacterInfos)
    }

    /** bookmarkのコメント取得 (code > 0 の場合は種別で絞り込む) */
    fun getBookMarkComment(code: Int): String {
        // A code above 0 narrows to bookmarks of that kind, while 0 or below keeps all of them.
        // The result is the first non-empty memo in list order, or "". For example, with [kind 20
        // memo "", kind 30 memo "good"], both code 30 and code 0 yield "good".
        return bookmarkInfos!!.asSequence().run {
            if (code > 0) filter { it.bookmarkReataurantKindCode == code }
            else this
        }.map {
            it.memo
        }.filter {
            !TextUtils.isEmpty(it)
        }.firstOrNull() ?: ""
    }

    /** コメント付きのbookmarkがあるか */
    fun hasBookMarkComment(): Boolean {
        // Passing 0 searches bookmarks of every kind.
        return getBookMarkComment(0).isNotEmpty()
    }

    /** bookmarkIDを取得する */
    fun getBookmarkId(bookMarkKindId: Int): Int {
        // Returns the id of the first bookmark of that kind, or 0 when none matches; it throws if
        // the list is null.
        bookmarkInfos!!.forEach {
            if (it.bookmarkReataurantKindCode == bookMarkKindId) return it.bookmarkId
        }
        return 0
    }

    fun getBudgetLunchText(context: Context): String {
        // A positive budget is formatted through the resource string, and anything else shows a
        // long-dash placeholder. The dinner variant below follows the same rule.
        val budget = if (this.budgetLunch > 0)
            context.getString(R.string.search_restaurant_text_budget, this.budgetLunch)
        else
            "ー"
        return budget
    }

    fun getBudgetDinnerText(context: Context): String {
        val budget = if (this.budgetDinner > 0)
            context.getString(R.string.search_restaurant_text_budget, this.budgetDinner)
        else
            "ー"
        return budget
    }

    fun getRegularHolidayDispText(context: Context): String {
        // The raw holiday text is inserted into a resource format string rather than shown as is.
        return context.getString(R.string.search_restaurant_text_regular_holiday, regularHolidayDispText)
    }

    fun getSeatPreference(context: Context): String {
        var seatPreferences = mutableListOf<String>()
        // This resource code may differ from TRUE_CODE, which hasSeatPreference uses.
        val code = context.resources.getInteger(R.integer.search_restaurant_seat_flag_code_true)
        when {
            // The second condition is implied by the first, so private wins whenever it is set.
            // Half-private appears only when private is not set.
            this.privateRoomFlag == code || (this.privateRoomFlag == code && this.halfPrivateRoomFlag == code)
                    -> seatPreferences.add(context.getString(R.string.search_restaurant_text_seat_preference_private))
            this.halfPrivateRoomFlag == code
                    -> seatPreferences.add(context.getString(R.string.search_restaurant_text_seat_preference_half_private))
        }
        // Counter is added independently of the room choice. For example, private plus counter
        // gives the two texts joined by "/", and no matching flags gives "".
        if (this.counterFlag == code) {
            seatPreferences.add(context.getString(R.string.search_restaurant_text_seat_preference_counter))
        }
        return seatPreferences.joinToString("/")
    }

    // Appends only the first non-empty genre among genre1, genre2 and genre3. For example, area
    // "Ginza" with genre1 "" and genre2 "Sushi" gives "Ginza / Sushi".
    fun getAreaAndGenre(): String {
        var areaName = this.area
        if (!TextUtils.isEmpty(this.genre1)) {
            areaName += " / " + this.genre1
        } else if (!TextUtils.isEmpty(this.genre2)) {
            areaName += " / " + this.genre2
        } else if (!TextUtils.isEmpty(this.genre3)) {
            areaName += " / " + this.genre3
        }
        return areaName
    }

}
