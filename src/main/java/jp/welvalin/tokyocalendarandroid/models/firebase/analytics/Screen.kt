/*
 * Turns each app screen into a map of analytics parameters. The sealed class Screen has one
 * subtype per screen, and each one builds params from its constructor values. The map always holds
 * Key.SCREEN_NAME and may add more Key entries whose values are already strings. Callers pick a
 * subtype, read params, and can use Key.lowerName() to get a lowercase parameter name for each
 * key.
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics

import java.util.Locale

sealed class Screen {
    /**
     * Each subtype computes this in a getter, so every read builds a new map from the current
     * constructor values. Numbers are turned into strings with toString().
     */
    abstract val params: Map<Key, String>

    /**
     * The constants are the parameter names that can appear in params. A subtype includes only the
     * keys it fills in, so most keys are missing from most screens.
     */
    enum class Key {
        SCREEN_NAME,
        FROM_TRANSITION,
        ARTICLE_ID,
        ARTICLE_NAME,
        ARTICLE_PAGE_NO,
        COMMENT_ARTICLE_ID,
        PAGE_NO,
        PREMIUM_ARTICLE_ID,
        TRANSITION_CODE,
        TYPE_NAME,
        SEARCH_WORD,
        ARTICLE_TAG_ID,
        INDEX,
        STORY_ID,
        CONTENT_TYPE,
        CONTENT_ID,
        CONTENT_PRICE_ID,
        COIN,
        PREMIUM_STORY_ID,
        STORY_NAME,
        PRICED_STORY_ID,
        PRICED_STORY_NAME,
        PRICED_PLAN_GROUP_ID,
        PRICED_PLAN_GROUP_NAME,
        TAB_NAME,
        PRODUCT_ID,
        PRODUCT_NAME;

        fun lowerName(): String {
            return name.lowercase(Locale.ROOT)
        }
    }

    data object HomeTop: Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "ホーム：トップ",
            )
    }

    /**
     * The category name is part of the screen name string itself rather than a separate key, so
     * each category produces its own screen name value.
     */
    data class CategoryArticles(val categoryName: String): Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "カテゴリ記事一覧：$categoryName",
            )
    }

    /**
     * The caller supplies the transition origin, and it goes into FROM_TRANSITION unchanged.
     */
    data class NewContent(private val fromTransition: String): Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "新着コンテンツ記事一覧",
                Key.FROM_TRANSITION to fromTransition
            )
    }

    data object Premium: Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "プレミアムトップ",
            )
    }

    /**
     * Unlike NewContent, the origin here is fixed to the same literal that Premium uses as its
     * screen name.
     */
    data object PremiumNewContent: Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "プレミアム新着コンテンツ一覧",
                Key.FROM_TRANSITION to "プレミアムトップ"
            )
    }

    /**
     * All four values are strings passed through as given, so the page number is not converted or
     * checked.
     */
    data class Article(
        private val articleId: String,
        private val articleName: String,
        private val pageNo: String,
        private val fromTransition: String
    ): Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "記事",
                Key.ARTICLE_ID to articleId,
                Key.ARTICLE_NAME to articleName,
                Key.ARTICLE_PAGE_NO to pageNo,
                Key.FROM_TRANSITION to fromTransition
            )
    }

    data object EbookBackNumber: Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "電子書籍一覧",
            )
    }

    data object SearchTop: Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "探すトップ",
            )
    }

    /**
     * Only SCREEN_NAME and TRANSITION_CODE are always present. Every nullable argument adds its
     * key only when it is non-null.
     */
    data class RegisteredPremiumService(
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
    ): Screen() {
        override val params: Map<Key, String>
            get() {
                // mutableMapOf keeps insertion order, so the entries come out in the order of the
                // steps below.
                val map_ = mutableMapOf(
                    Key.SCREEN_NAME to "プレミアムサービス登録",
                    Key.TRANSITION_CODE to transitionCode.toString(),
                )
                // Example: premiumArticleId = 42 and storyName = null gives PREMIUM_ARTICLE_ID =
                // "42" and no STORY_NAME entry. Passing null is the only way to leave an entry
                // out.
                premiumArticleId?.let { map_[Key.PREMIUM_ARTICLE_ID] = it.toString() }
                articleName?.let { map_[Key.ARTICLE_NAME] = it }
                fromTransition?.let { map_[Key.FROM_TRANSITION] = it }
                premiumStoryId?.let { map_[Key.PREMIUM_STORY_ID] = it.toString() }
                storyName?.let { map_[Key.STORY_NAME] = it }
                // ContentType.NONE means no content type, so CONTENT_TYPE is added only for the
                // other values, using their value string.
                if (contentType != FirebaseParam.ContentType.NONE) {
                    map_[Key.CONTENT_TYPE] = contentType.value
                }
                pricedStoryId?.let { map_[Key.PRICED_STORY_ID] = it.toString() }
                pricedStoryName?.let { map_[Key.PRICED_STORY_NAME] = it }
                pricedPlanGroupId?.let { map_[Key.PRICED_PLAN_GROUP_ID] = it.toString() }
                pricedPlanGroupName?.let { map_[Key.PRICED_PLAN_GROUP_NAME] = it }
                return map_
            }
    }

    data object PlanGroup: Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "企画グループ",
            )
    }

    data class MyList(private val tabName: String): Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "マイリスト",
                Key.TAB_NAME to tabName
            )
    }

    data object MyPage: Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "マイページ",
            )
    }

    data object SignIn: Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "ログイン",
            )
    }

    data object SignUp: Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "会員登録",
            )
    }

    /**
     * Every field is required, so all six keys are always in the map.
     */
    data class ContentPurchase(
        private val dialogType: FirebaseParam.DialogType,
        private val contentType: FirebaseParam.ContentType,
        private val contentId: Int,
        private val priceId: Int,
        private val coin: Int
    ): Screen() {
        override val params: Map<Key, String>
            get() {
                // Here CONTENT_TYPE is always written from contentType.value, even for NONE,
                // unlike RegisteredPremiumService, which leaves it out for NONE.
                return mapOf(
                    Key.SCREEN_NAME to "購入ダイアログ",
                    Key.TYPE_NAME to dialogType.value,
                    Key.CONTENT_TYPE to contentType.value,
                    Key.CONTENT_ID to contentId.toString(),
                    Key.CONTENT_PRICE_ID to priceId.toString(),
                    Key.COIN to coin.toString(),
                )
            }
    }

    data object CoinHistory: Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "コイン履歴",
            )
    }

    /**
     * The tab name goes into the screen name string, and the index is sent separately as a string.
     * For example, index 3 gives INDEX = "3".
     */
    data class Ranking(
        val tabName: String,
        val index: Int
    ): Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "ランキング：$tabName",
                Key.INDEX to index.toString()
            )
    }

    /**
     * keyword is left out when null, and articleTagId is left out when it is zero.
     */
    data class SearchResult(
        private val keyword: String?,
        private val articleTagId: Int
    ): Screen() {
        override val params: Map<Key, String>
            get() {
                val map_ = mutableMapOf(
                    Key.SCREEN_NAME to "キーワード検索結果",
                )
                keyword?.let { map_[Key.SEARCH_WORD] = it }
                // Zero counts as no tag. For example, articleTagId = 0 with keyword "x" gives only
                // SCREEN_NAME and SEARCH_WORD, while 15 also adds ARTICLE_TAG_ID = "15".
                if (articleTagId != 0) {
                    map_[Key.ARTICLE_TAG_ID] = articleTagId.toString()
                }
                return map_
            }
    }

    data class StoriesPremiumMovie(val articleId: Int): Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "連載まとめ動画",
                Key.ARTICLE_ID to articleId.toString()
            )
    }

    /**
     * The article id goes under COMMENT_ARTICLE_ID, not ARTICLE_ID, so comment screens report it
     * under a different parameter name than Article.
     */
    data class CommentPost(val articleId: String): Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "コメント投稿",
                Key.COMMENT_ARTICLE_ID to articleId
            )
    }

    data class ArticleComment(
        val articleId: String,
        val pageNo: String
    ): Screen() {
        /**
         * pageNo is sent as given under PAGE_NO, not ARTICLE_PAGE_NO.
         */
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "コメント一覧",
                Key.COMMENT_ARTICLE_ID to articleId,
                Key.PAGE_NO to pageNo
            )
    }

    /**
     * contentType and contentId default to null, so EvraRa("x") yields only SCREEN_NAME and
     * FROM_TRANSITION.
     */
    data class EvraRa(
        private val fromTransition: String,
        private val contentType: String? = null,
        private val contentId: String? = null
    ): Screen() {
        override val params: Map<Key, String>
            get() {
                val map = mutableMapOf(
                    Key.SCREEN_NAME to "コイン購入",
                    Key.FROM_TRANSITION to fromTransition
                )
                // Both optional values are already strings and are copied in without conversion.
                // Each one is added only when the caller supplied it.
                contentType?.let { map[Key.CONTENT_TYPE] = it }
                contentId?.let { map[Key.CONTENT_ID] = it }
                return map
            }
    }

    /**
     * The integer story id becomes a string. For example, 7 gives STORY_ID = "7".
     */
    data class StoryArticle(val storyId: Int): Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "連載記事一覧",
                Key.STORY_ID to storyId.toString()
            )
    }

    /**
     * productTitle goes into the PRODUCT_NAME key, so the property name and the parameter name
     * differ.
     */
    data class ProductArticle(
        val productId: Int,
        val productTitle: String
    ): Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "ストアコンテンツ詳細",
                Key.PRODUCT_ID to productId.toString(),
                Key.PRODUCT_NAME to productTitle
            )
    }

    /**
     * Like the other data objects, this has no inputs and always returns the same single-entry
     * map.
     */
    data object LatestStory: Screen() {
        override val params: Map<Key, String>
            get() = mapOf(
                Key.SCREEN_NAME to "最新ストーリー一覧",
            )
    }
}
