package jp.welvalin.tokyocalendarandroid.models.firebase.analytics

/**
 * Each subclass builds its own fresh map in getParams(), so callers get a new map on every call
 * and never share state between events.
 */
sealed class Event {
    abstract class PlanPurchase(): Event() {

        data class ItemTap(
            private val transitionCode: Int,
            private val tag: String,
            private val battenId: Int,
            private val battenName: String?,
            private val itemIndexInList: Int,
            private val contentType: FirebaseParam.ContentType? = FirebaseParam.ContentType.NONE,
            private val contentId: Int? = null,
            private val itemId: Int? = null,
            private val tab: FirebaseParam.Tab? = FirebaseParam.Tab.NONE
        ): PlanPurchase() {
            /**
             * Optional values are left out of the map rather than stored as null, so a missing id
             * or name means the key is absent.
             */
            override fun getParams(): Map<Key, String?> = mutableMapOf<Key, String?>().also {
                it[Key.EVENT_NAME] = FirebaseParam.NotAllRequiredEventName.PURCHASE_PREMIUM_PLANS.value
                // Ints are sent as their decimal text, e.g. 3 becomes "3".
                it[Key.TRANSITION_CODE] = "$transitionCode"
                it[Key.TAG] = tag
                it[Key.BATTEN_ID] = "$battenId"
                battenName?.let { name -> it[Key.BATTEN_NAME] = name }
                it[Key.INDEX] = "$itemIndexInList"
                // A null contentType is not equal to NONE, so null still passes this check and the
                // key is written with a null value; only NONE leaves it out.
                if (contentType != FirebaseParam.ContentType.NONE) it[Key.CONTENT_TYPE] = contentType?.value
                contentId?.let { id -> it[Key.CONTENT_ID] = "$id" }
                itemId?.let { id -> it[Key.ITEM_ID] = "$id" }
                if (tab != FirebaseParam.Tab.NONE) it[Key.TAB] = tab?.value
            }
        }
    }

    data class PurchasedPremiumService(
            private val transitionCode: Int,
            private val premiumArticleId: Int?,
            private val articleName: String?,
            private val fromTransition: String?,
            private val premiumStoryId: Int?,
            private val storyName: String?,
            private val contentType: FirebaseParam.ContentType,
            private val pricedStoryId: Int?,
            private val pricedStoryName: String?,
            private val pricedPlanGroupId: Int?,
            private val pricedPlanGroupName: String?
    ): Event() {
        /**
         * Only TRANSITION_CODE and EVENT_NAME are always present here. Every other key appears
         * only when its value is non-null, or when contentType is not NONE.
         */
        override fun getParams(): Map<Key, String?> = mutableMapOf<Key, String?>().also {
            it[Key.EVENT_NAME] = "プレミアム購入"
            it[Key.TRANSITION_CODE] = "$transitionCode"
            premiumArticleId?.let { id -> it[Key.PREMIUM_ARTICLE_ID] = "$id" }
            articleName?.let { name -> it[Key.ARTICLE_NAME] = name }
            fromTransition?.let { from -> it[Key.FROM_TRANSITION] = from }
            premiumStoryId?.let { id -> it[Key.PREMIUM_STORY_ID] = "$id" }
            storyName?.let { name -> it[Key.STORY_NAME] = name }
            // Unlike ItemTap, contentType is non-null here, so value is read without a null check.
            if (contentType != FirebaseParam.ContentType.NONE) it[Key.CONTENT_TYPE] = contentType.value
            pricedStoryId?.let { id -> it[Key.PRICED_STORY_ID] = "$id" }
            pricedStoryName?.let { name -> it[Key.PRICED_STORY_NAME] = name }
            pricedPlanGroupId?.let { id -> it[Key.PRICED_PLAN_GROUP_ID] = "$id" }
            pricedPlanGroupName?.let { name -> it[Key.PRICED_PLAN_GROUP_NAME] = name }
        }
    }

    sealed class Ranking(): Event() {
        data class ItemTap(
            private val tabIndex: Int,
            private val rankingName: String,
            private val ranking: Int,
            private val articleId: String,
            private val storyId: String
        ): Ranking() {
            override fun getParams(): Map<Key, String?> = mutableMapOf<Key, String?>().also {
                it[Key.EVENT_NAME] = "ランキングコンテンツタップ"
                it[Key.INDEX] = "$tabIndex"
                it[Key.RANKING_NAME] = rankingName
                it[Key.RANKING] = "$ranking"
                it[Key.ARTICLE_ID] = articleId
                // An empty storyId leaves STORY_ID out, but articleId is written even when empty.
                if (storyId.isNotEmpty()) it[Key.STORY_ID] = storyId
            }
        }
    }

    sealed class SearchTab(): Event() {

        data class SearchKeyword(
            private val keyword: String?,
            private val articleTagId: String? = null
        ): SearchTab() {
            override fun getParams(): Map<Key, String?> = mutableMapOf<Key, String?>().also {
                it[Key.EVENT_NAME] = "キーワード検索"
                // A null keyword leaves SEARCH_WORD out entirely, while ReSearchKeyword always
                // writes it.
                keyword?.let { txt -> it[Key.SEARCH_WORD] = txt }
                articleTagId?.let { id -> it[Key.ARTICLE_TAG_ID] = id }
            }
        }

        data class ReSearchKeyword(
            private val keyword: String
        ): SearchTab() {
            override fun getParams(): Map<Key, String?> = mutableMapOf<Key, String?>().also {
                it[Key.EVENT_NAME] = "キーワード再検索"
                it[Key.SEARCH_WORD] = keyword
            }
        }
    }

    sealed class StoryArticles(): Event() {

        data class PurchaseContentTap(
            private val storyId: Int,
            private val priceId: Int,
            private val price: Int
        ): Article() {
            override fun getParams(): Map<Key, String?> = mutableMapOf<Key, String?>().also {
                it[Key.EVENT_NAME] = "コンテンツ購入ダイアログ表示ボタンタップ"
                // The content type here is a fixed literal rather than a FirebaseParam.ContentType
                // value.
                it[Key.CONTENT_TYPE] = "連載"
                it[Key.CONTENT_ID] = "$storyId"
                it[Key.CONTENT_PRICE_ID] = "$priceId"
                it[Key.COIN] = "$price"
            }
        }
    }

    /**
     * The map keys are Key entries and the values are the strings to report.
     */
    abstract fun getParams(): Map<Key, String?>

    enum class Key {
        EVENT_NAME,
        CONTENT_TYPE,
        CONTENT_ID,
        VIEW_COUNT
        ,INDEX,PAGE,BANNER_ID,TAG,BATTEN_ID,BATTEN_NAME
        ,RANKING_NAME,ARTICLE_ID,RANKING
        ,STORY_ID,ARTICLE_CONTENT,ITEM_ID,TAB
        ,APP_VERSION,TO_VERSION,SHOW_LATER_COUNT,NOT_NOW_COUNT,GENRE_NAME
        ,SOCIAL_SHARE_CLICK,SOCIAL_SHARE_APP,SOCIAL_SHARE_COUNT,DOWN_LOAD_PRODUCT_ID,DOWN_LOAD_COUNT,COIN
        ,ACQUISITION_POINT_ID,POINT,DELETE_DATA_DATE
        ,AUTO_PLAN_PURCHASE_FLAG,AUTO_PLAN_LIMIT_NUM
        ,SERVICE_ID,PRODUCT_ID,PAY_AMOUNT,PAY_AMOUNT_CODE
        ,ARTICLE_NAME,DISPLAY_COUNT,PREMIUM_STORY_ID,STORY_NAME,HOIKU_RANK
        ,FROM_TRANSITION,PREMIUM_ARTICLE_ID,TRANSITION_CODE,ITEM_TYPE,ITEM_PROPERTY
        ,HIDDEN_ARTICLE_TAG,NO_ED_CONTENT,ED_CONTENT,ITEM_ADVERTISED,ARTICLE_CODE
        ,CONTENT_PRICE_ID,PRICED_ARTICLE_ID,WEEKDAY,PRICED_STORY_ID,PRICED_STORY_NAME
        ,NEW_REGISTERED,REGISTERED_COUNT,PRICED_PLAN_GROUP_NAME,PRICED_PLAN_GROUP_ID,ARTICLE_TAG_ID,
        SEARCH_WORD,CALENDAR_ADVERTISED,RATIO_SOCIAL_SHARE_APP,RATIO_SOCIAL_SHARE_COUNT,
        COIN_AMOUNT_STRING,COIN_AMOUNT,CHARGED_DATE,INTRODUCED_COUPON_ID,COUPON_INTRODUCTION_TYPE,
        COUPON_INPUT_TYPE,HUKKURO_COUNT,BIRTH_YEAR,BIRTH_MONTH,BIRTH_DAY
    }
}
