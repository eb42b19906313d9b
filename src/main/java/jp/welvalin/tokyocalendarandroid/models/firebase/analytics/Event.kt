/*
 * Defines the analytics events as a sealed hierarchy grouped by screen or feature, where each leaf
 * turns its constructor values into a map from Key to string. Each event exposes its data only
 * through params, and every override is a custom getter with no backing field, so each read builds
 * a fresh map and no state is shared between reads. Key constants name the parameters, and
 * lowerName gives their lower-case text. There are two ways absent data is handled: some events
 * keep a key whose value is null, while others leave the key out when the value is null, empty or
 * NONE.
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics

import jp.welvalin.tokyocalendarandroid.models.AdBanner
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event.Key.*

// Analytics events; each one builds the parameter map it is logged with.
sealed class Event {
    // Every subclass rebuilds this map on each read and never stores it. Each subclass puts
    // EVENT_NAME, and each decides whether a null input becomes a key mapped to null or no key at
    // all.
    abstract val params: Map<Key, String?>

    // Article screen events. In the four story taps that follow, both IDs go in through mapOf, so
    // a null storyId still produces a STORY_ID entry whose value is null, rather than being
    // skipped.
    sealed class Article: Event() {
        data class ArticleStoryUpperBannerTap(
            private val articleId: String,
            private val storyId: String?,
        ): Article() {
            /**
             * mapOf with several pairs keeps insertion order, so EVENT_NAME comes first when the
             * map is iterated. The map is read-only, and a new one is built on each read.
             */
            override val params: Map<Key, String?>
                get() = mapOf(
                    Key.EVENT_NAME to "連載バナー上部タップ",
                    Key.ARTICLE_ID to articleId,
                    Key.STORY_ID to storyId,
                )
        }

        data class ArticleStoryLowerBannerTap(
            private val articleId: String,
            private val storyId: String?,
        ): Article() {
            override val params: Map<Key, String?>
                get() = mapOf(
                    Key.EVENT_NAME to "連載バナー記事下タップ",
                    Key.ARTICLE_ID to articleId,
                    Key.STORY_ID to storyId,
                )
        }

        data class ArticleStoryNameTap(
            private val articleId: String,
            private val storyId: String?,
        ): Article() {
            override val params: Map<Key, String?>
                get() = mapOf(
                    Key.EVENT_NAME to "記事連載名タップ",
                    Key.ARTICLE_ID to articleId,
                    Key.STORY_ID to storyId,
                )
        }

        // Uses the same three keys as the upper banner, lower banner and name taps above, so only
        // the event-name literal tells the four events apart.
        data class ArticleStoryReadMoreTap(
            private val articleId: String,
            private val storyId: String?,
        ): Article() {
            override val params: Map<Key, String?>
                get() = mapOf(
                    Key.EVENT_NAME to "同一連載記事もっと見るタップ",
                    Key.ARTICLE_ID to articleId,
                    Key.STORY_ID to storyId,
                )
        }

        // pageNo is already a String and is stored unchanged under PAGE_NO. The article ID goes
        // under FINISH_MOVIE_ARTICLE_ID, while StartMovie below puts the same kind of ID under
        // PLAY_MOVIE_ARTICLE_ID.
        data class FinishMovie(
            private val articleId: String,
            private val pageNo: String,
        ): Article() {
            /**
             * Event.Key.EVENT_NAME and Key.EVENT_NAME refer to the same constant, so the extra
             * qualifier changes nothing.
             */
            override val params: Map<Key, String?>
                get() = mapOf(
                    Event.Key.EVENT_NAME to "記事動画完了",
                    Key.FINISH_MOVIE_ARTICLE_ID to articleId,
                    Key.PAGE_NO to pageNo,
                )
        }

        // The tag ID is an Int converted with toString, so 42 becomes "42". Both inputs are
        // non-null, so all three keys always hold a value.
        data class ArticleTagTap(
            private val articleTagId: Int,
            private val articleTagName: String,
        ): Event.Article() {
            override val params: Map<Key, String?>
                get() = mapOf(
                    Key.EVENT_NAME to "記事タグタップ",
                    Key.ARTICLE_TAG_ID to articleTagId.toString(),
                    Key.ARTICLE_TAG_NAME to articleTagName,
                )
        }

        // All four banner strings are non-null, so all five keys are always present. TopBannerTap
        // in HomeTop fills the same four banner keys but uses a different event name.
        data class BannerTap(
            private val bannerFromTransition: String,
            private val bannerCategoryName: String,
            private val bannerName: String,
            private val toTransitionUrl: String,
        ): Article() {
            override val params: Map<Key, String?>
                get() = mapOf(
                    Key.EVENT_NAME to "記事ページバナータップ",
                    Key.BANNER_FROM_TRANSITION to bannerFromTransition,
                    Key.BANNER_CATEGORY_NAME to bannerCategoryName,
                    Key.BANNER_NAME to bannerName,
                    Key.TO_TRANSITION_URL to toTransitionUrl,
                )
        }

        // Shares its event name with the PurchaseContentTap classes in PlanGroup, StoryArticles
        // and VideoWithComment. Only the fixed CONTENT_TYPE literal and the ID in CONTENT_ID tell
        // these records apart. The price goes under COIN, so a price of 300 gives COIN "300".
        data class PurchaseContentTap(
            private val articleId: Int,
            private val priceId: Int,
            private val price: Int,
        ): Event.Article() {
            override val params: Map<Key, String?>
                get() = mapOf(
                    Key.EVENT_NAME to "コンテンツ購入ダイアログ表示ボタンタップ",
                    Key.CONTENT_TYPE to "記事",
                    Key.CONTENT_ID to articleId.toString(),
                    Key.CONTENT_PRICE_ID to priceId.toString(),
                    Key.COIN to price.toString(),
                )
        }

        /**
         * 記事パーツリアクションタップ
         */
        data class ReactionTap(
            private val articleId: Int,
            private val articleName: String?,
            private val articlePartGroupId: Int,
            private val articlePartSubGroupId: Int,
            private val articlePartReactionCode: Int,
            private val articlePartId: Int,
            private val largeCaption: String
        ) : Article() {
            /**
             * No type is declared here, so it is inferred from the getter as MutableMap<Key,
             * String?>, which still overrides the read-only Map. apply returns the filled map
             * itself. A null articleName is put as a null value, not skipped.
             */
            override val params
                get() =
                    mutableMapOf<Key, String?>().apply {
                        put(Key.EVENT_NAME, "記事パーツリアクションタップ")
                        put(Key.ARTICLE_ID, articleId.toString())
                        put(Key.ARTICLE_NAME, articleName)
                        put(Key.ARTICLE_PART_GROUP_ID, articlePartGroupId.toString())
                        put(Key.ARTICLE_PART_SUB_GROUP_ID, articlePartSubGroupId.toString())
                        put(Key.ARTICLE_PART_REACTION_CODE, articlePartReactionCode.toString())
                        put(Key.ARTICLE_PART_ID, articlePartId.toString())
                        put(Key.LARGE_CAPTION, largeCaption)
                    }
        }

        /**
         * 記事リコメンドタップ
         */
        data class RecommendTap(
            private val articleTypeCode: String
        ) : Article() {
            /**
             * The type code is passed through unchanged, giving a two-entry map.
             */
            override val params
                get() =
                    mutableMapOf<Key, String?>().apply {
                        put(Key.EVENT_NAME, "記事リコメンドタップ")
                        put(Key.ARTICLE_TYPE_CODE, articleTypeCode)
                    }
        }

        /**
         * 記事動画再生
         */
        data class StartMovie(
            private val articleId: String,
            private val pageNo: String
        ) : Article() {
            /**
             * Pairs with FinishMovie: both use PAGE_NO, but the start record keys the article
             * under PLAY_MOVIE_ARTICLE_ID.
             */
            override val params
                get() =
                    mutableMapOf<Key, String?>().apply {
                        put(Key.EVENT_NAME, "記事動画再生")
                        put(Key.PLAY_MOVIE_ARTICLE_ID, articleId)
                        put(Key.PAGE_NO, pageNo)
                    }
        }

        /**
         * Youtube動画再生
         */
        data class YoutubePlayStart(
            private val videoId: String
        ) : Article() {
            /**
             * The start and end events for one video both put the ID under PLAY_MOVIE_YOUTUBE_ID,
             * so the two records can be matched by that value and told apart only by event name.
             */
            override val params
                get() =
                    mutableMapOf<Key, String?>().apply {
                        put(Key.EVENT_NAME, "Youtube動画再生")
                        put(Key.PLAY_MOVIE_YOUTUBE_ID, videoId)
                    }
        }

        /**
         * Youtube動画完了
         */
        data class YoutubePlayEnd(
            private val videoId: String
        ) : Article() {
            override val params
                get() =
                    mutableMapOf<Key, String?>().apply {
                        put(Key.EVENT_NAME, "Youtube動画完了")
                        put(Key.PLAY_MOVIE_YOUTUBE_ID, videoId)
                    }
        }
    }

    sealed class ArticleComment : Event() {

        /**
         * コメントページバナータップ
         */
        data class AdBannerTap(
            private val articleId: String?,
            private val adBanner: AdBanner
        ) : PremiumTop() {
            /**
             * A null articleId is still put under BANNER_FROM_TRANSITION, as a null value. The
             * other three values are read from the banner's dispPosition, imageAlt and url at the
             * moment params is read.
             */
            override val params
                get() =
                    mutableMapOf<Key, String?>().apply {
                        put(Key.EVENT_NAME, "コメントページバナータップ")
                        put(Key.BANNER_FROM_TRANSITION, articleId)
                        put(Key.BANNER_CATEGORY_NAME, adBanner.dispPosition)
                        put(Key.BANNER_NAME, adBanner.imageAlt)
                        put(Key.TO_TRANSITION_URL, adBanner.url)
                    }
        }
    }

    sealed class CategoryArticles : Event() {

        /**
         * カテゴリ記事一覧記事タップ
         */
        data class ArticleTap(
            private val categoryId: Int,
            private val categoryName: String,
            private val articleId: String,
            private val articleName: String
        ) : CategoryArticles() {
            /**
             * categoryId is the only Int and is turned into a string. All four inputs are
             * non-null, so every key is always present.
             */
            override val params
                get() =
                    mutableMapOf<Key, String?>().apply {
                        put(Key.EVENT_NAME, "カテゴリ記事一覧記事タップ")
                        put(Key.CATEGORY_ID, categoryId.toString())
                        put(Key.CATEGORY_NAME, categoryName)
                        put(Key.ARTICLE_ID, articleId)
                        put(Key.ARTICLE_NAME, articleName)
                    }
        }
    }

    sealed class EvraRa : Event() {

        /**
         * コイン購入
         */
        data class CoinPurchased(
            private val consumableProductPreferenceId: String,
            private val price: Int,
            private val fromTransition: String,
            private val contentType: String?,
            private val contentId: String?
        ) : EvraRa() {
            /**
             * The amount goes under PRICE, not the COIN key used by the content purchase events,
             * so a price of 120 gives PRICE "120". When contentType and contentId are both null,
             * the map holds four keys.
             */
            override val params
                get() =
                    mutableMapOf<Key, String?>().apply {
                        put(Key.EVENT_NAME, "コイン購入")
                        put(Key.CONSUMABLE_PRODUCT_PREFERENCE_ID, consumableProductPreferenceId)
                        put(Key.PRICE, price.toString())
                        put(Key.FROM_TRANSITION, fromTransition)

                        // let calls put only for a non-null value, so a null leaves the key absent
                        // instead of mapping it to null.
                        contentType?.let { put(Key.CONTENT_TYPE, it) }
                        contentId?.let { put(Key.CONTENT_ID, it) }
                    }
        }
    }

    /* ------------------------------------------------------
     * 以下、イベント毎に「処理」を定義
     * ------------------------------------------------------ */

    sealed class ContentPurchase : Event() {

        /** コンテンツ購入 */
        data class Purchased(
            private val contentType: FirebaseParam.ContentType,
            private val contentId: Int,
            private val priceId: Int,
            private val price: Int,
        ) : ContentPurchase() {

            /**
             * Map's value type is covariant, so declaring Map<Key, String> still overrides
             * Event.params. Callers that go through Event see it as Map<Key, String?>.
             * contentType.value is the text sent under CONTENT_TYPE.
             */
            override val params: Map<Key, String>
                get() = mapOf(
                    EVENT_NAME to "コンテンツ購入",
                    CONTENT_TYPE to contentType.value,
                    CONTENT_ID to contentId.toString(),
                    CONTENT_PRICE_ID to priceId.toString(),
                    COIN to price.toString(),
                )
        }

        /** コインを購入するボタンタップ */
        data class PurchaseCoinTap(
            private val contentType: FirebaseParam.ContentType,
            private val contentId: Int,
            private val priceId: Int,
            private val price: Int,
        ) : ContentPurchase() {

            /**
             * Uses the same five keys and the same conversions as Purchased. Only the event name
             * differs, so the two records can be compared field by field.
             */
            override val params: Map<Key, String>
                get() = mapOf(
                    EVENT_NAME to "コインを購入するボタンタップ",
                    CONTENT_TYPE to contentType.value,
                    CONTENT_ID to contentId.toString(),
                    CONTENT_PRICE_ID to priceId.toString(),
                    COIN to price.toString(),
                )
        }

        /** 購入ダイアログの月額バナータップ */
        data class SubscriptionBannerTap(
            private val dialogType: FirebaseParam.DialogType,
            private val contentType: FirebaseParam.ContentType,
            private val contentId: Int,
            private val priceId: Int,
            private val price: Int,
        ) : ContentPurchase() {

            /**
             * Adds two keys the other purchase events lack: SCREEN_NAME is a fixed literal and
             * TYPE_NAME takes dialogType.value. That makes seven entries, none of them null.
             */
            override val params: Map<Key, String>
                get() = mapOf(
                    EVENT_NAME to "月額バナータップ",
                    SCREEN_NAME to "購入ダイアログ",
                    TYPE_NAME to dialogType.value,
                    CONTENT_TYPE to contentType.value,
                    CONTENT_ID to contentId.toString(),
                    CONTENT_PRICE_ID to priceId.toString(),
                    COIN to price.toString(),
                )
        }
    }

    sealed class EbookBackNumber : Event() {

        /**
         * ebookバックナンバーのバナータップ
         * @param bannerUrl バナーURL
         */
        data class BannerTap(
            private val bannerUrl: String
        ) : EbookBackNumber() {

            /**
             * The URL goes under BANNER_URL, not the TO_TRANSITION_URL key used by the article and
             * top banner taps.
             */
            override val params: Map<Key, String>
                get() = mapOf(
                    EVENT_NAME to "電子書籍一覧バナータップ",
                    BANNER_URL to bannerUrl,
                )
        }

        /**
         * ebookタップ時
         * @param ebookId 電子書籍ID
         * @param ebookName 電子書籍名
         * @param priceId 料金タイプID(nullの場合は送信しない)
         * @param coin コイン数(nullの場合は送信しない)
         */
        data class EbookTap(
            private val ebookId: String,
            private val ebookName: String,
            private val priceId: Int?,
            private val coin: Int?,
        ) : EbookBackNumber() {

            /**
             * buildMap fills a builder and returns a read-only map. priceId and coin are checked
             * separately, so all four combinations are possible. For example, priceId 2 with coin
             * null gives four keys, including CONTENT_PRICE_ID "2", and no COIN.
             */
            override val params: Map<Key, String>
                get() = buildMap {
                    put(EVENT_NAME, "電子書籍一覧タップ")
                    put(EBOOK_ID, ebookId)
                    put(EBOOK_NAME, ebookName)
                    priceId?.let { put(CONTENT_PRICE_ID, it.toString()) }
                    coin?.let { put(COIN, it.toString()) }
                }
        }
    }

    // Home top screen events. Every map in this group is typed with non-null values, so a null can
    // never be stored as a value here.
    sealed class HomeTop : Event() {

        /** TOPカテゴリ記事もっと見るのタップ */
        data class CategoryShowMore(
            private val categoryId: String,
            private val categoryName: String
        ) : HomeTop() {

            override val params: Map<Key, String>
                get() = mapOf(
                    EVENT_NAME to "TOPカテゴリ記事もっと見るタップ",
                    CATEGORY_ID to categoryId,
                    CATEGORY_NAME to categoryName
                )
        }

        /** TOP電子書籍バックナンバーのタップ */
        data object EbookBackNumberTap : HomeTop() {

            /**
             * A data object is a single shared instance, but params still builds a new one-entry
             * map on each read.
             */
            override val params: Map<Key, String>
                get() = mapOf(
                    EVENT_NAME to "TOP電子書籍バックナンバータップ",
                )
        }

        /**
         * The string template turns the Int into text exactly as toString would, so 7 becomes "7".
         */
        data class SliderTap(private val sliderId: Int) : HomeTop() {
            /**
             * with returns the last expression of its block, so the closing this is what hands
             * back the map. apply, used further down, returns its receiver without needing that
             * line.
             */
            override val params get() =
                with(mutableMapOf<Key, String>()) {
                    this[Key.EVENT_NAME] = "TOPスライダータップ"
                    this[Key.SLIDER_ID] = "$sliderId"
                    this
                }
        }

        /**
         * The map has only the event name and no further keys.
         */
        data object LatestContentReadMoreTap : HomeTop() {
            override val params get() =
                with(mutableMapOf<Key, String>()) {
                    this[Key.EVENT_NAME] = "TOP新着コンテンツもっと見るタップ"
                    this
                }
        }

        /**
         * BANNER_FROM_TRANSITION and BANNER_CATEGORY_NAME are fixed literals, and both inputs are
         * joined into BANNER_NAME. No TO_TRANSITION_URL is set.
         */
        data class TcServiceTap(
            private val articleId: String,
            private val caption: String
        ) : HomeTop() {
            override val params get() =
                with(mutableMapOf<Key, String>()) {
                    this[Key.EVENT_NAME] = "サービス記事バナータップ"
                    this[Key.BANNER_FROM_TRANSITION] = "サンプルサービス"
                    this[Key.BANNER_CATEGORY_NAME] = "サンプルサービス"
                    // For example, articleId "55" with caption "Spring" gives the text with 55 and
                    // Spring placed after their labels, separated by a comma.
                    this[Key.BANNER_NAME] = "記事ID: $articleId, キャプション: $caption"
                    this
                }
        }

        /**
         * The service name is sent as given, with no conversion.
         */
        data class ServiceIconTap(
            private val serviceName: String
        ) : HomeTop() {
            override val params get() =
                with(mutableMapOf<Key, String>()) {
                    this[Key.EVENT_NAME] = "サービスアイコンタップ"
                    this[Key.SERVICE_NAME] = serviceName
                    this
                }
        }

        /**
         * Both inputs are strings and are stored without conversion under the two keys below.
         */
        data class MovieAdTap(
            private val playMovieId: String,
            private val movieName: String
        ) : HomeTop() {
            override val params get() =
                with(mutableMapOf<Key, String>()) {
                    this[Key.EVENT_NAME] = "動画広告タップ"
                    this[Key.PLAY_MOVIE_ID] = playMovieId
                    this[Key.MOVIE_AD_ID] = movieName
                    this
                }
        }

        /**
         * Uses the same CATEGORY_ID and CATEGORY_NAME keys as CategoryShowMore, with the ID
         * already a String.
         */
        data class LatestReleaseCategoryTap(
            private val categoryId: String,
            private val categoryName: String
        ) : HomeTop() {
            override val params get() =
                with(mutableMapOf<Key, String>()) {
                    this[Key.EVENT_NAME] = "最新リリースカテゴリタップ"
                    this[Key.CATEGORY_ID] = categoryId
                    this[Key.CATEGORY_NAME] = categoryName
                    this
                }
        }

        data class SnsReadMoreTap(
            private val snsArticleId: String,
            private val snsType: String
        ) : HomeTop() {
            override val params get() =
                with(mutableMapOf<Key, String>()) {
                    this[Key.EVENT_NAME] = "SNS記事続きを見るタップ"
                    this[Key.SNS_ARTICLE_ID] = snsArticleId
                    this[Key.SNS_TYPE] = snsType
                    this
                }
        }

        /**
         * Sends exactly the same keys as SnsReadMoreTap, so the event name alone separates the
         * two.
         */
        data class SnsUrlTap(
            private val snsArticleId: String,
            private val snsType: String
        ) : HomeTop() {
            override val params get() =
                with(mutableMapOf<Key, String>()) {
                    this[Key.EVENT_NAME] = "SNS記事ユーザタップ"
                    this[Key.SNS_ARTICLE_ID] = snsArticleId
                    this[Key.SNS_TYPE] = snsType
                    this
                }
        }

        /**
         * index arrives as a String and goes under INDEX, the same key Ranking.ItemTap fills with
         * a tab position.
         */
        data class SnsArticleImageTap(
            private val snsArticleId: String,
            private val index: String,
            private val itemId: String
        ) : HomeTop() {
            override val params get() =
                with(mutableMapOf<Key, String>()) {
                    this[Key.EVENT_NAME] = "SNS記事画像タップ"
                    this[Key.SNS_ARTICLE_ID] = snsArticleId
                    this[Key.INDEX] = index
                    this[Key.ITEM_ID] = itemId
                    this
                }
        }

        data class EbookTap(
            private val ebookId: String,
            private val ebookName: String,
            private val priceId: Int?,
            private val price: Int?
        ) : HomeTop() {
            /**
             * Parallels EbookBackNumber.EbookTap, with price in the role that coin plays there. It
             * is written under COIN only when non-null.
             */
            override val params get() =
                with(mutableMapOf<Key, String>()) {
                    this[Key.EVENT_NAME] = "TOP電子書籍タップ"
                    this[Key.EBOOK_ID] = ebookId
                    this[Key.EBOOK_NAME] = ebookName
                    // Price entries are only sent when known
                    priceId?.let { this[Key.CONTENT_PRICE_ID] = "$it" }
                    price?.let { this[Key.COIN] = "$it" }
                    this
                }
        }
        /**
         * Unlike TcServiceTap, all four banner keys, including TO_TRANSITION_URL, are filled from
         * the constructor.
         */
        data class TopBannerTap(
            private val bannerFromTransition: String,
            private val bannerCategoryName: String,
            private val bannerName: String,
            private val toTransitionUrl: String,
        ) : HomeTop() {
            override val params
                get() = mutableMapOf<Key, String>().apply {
                    put(EVENT_NAME, "トップバナータップ")
                    put(BANNER_FROM_TRANSITION, bannerFromTransition)
                    put(BANNER_CATEGORY_NAME, bannerCategoryName)
                    put(BANNER_NAME, bannerName)
                    put(TO_TRANSITION_URL, toTransitionUrl)
                }
        }

        /**
         * Both inputs are non-null, so the map always has three entries.
         */
        data class WebOriginalStoryTap(
            private val storyId: String,
            private val storyName: String,
        ) : HomeTop() {
            override val params
                get() = mutableMapOf<Key, String>().apply {
                    put(EVENT_NAME, "TOP連載タップ")
                    put(STORY_ID, storyId)
                    put(STORY_NAME, storyName)
                }
        }

        data object WebOriginalShowMore : HomeTop() {
            override val params
                get() = mutableMapOf<Key, String>().apply {
                    put(EVENT_NAME, "TOPオリジナルもっと見るタップ")
                }
        }

        /**
         * A data object with a one-entry map, rebuilt on every read like the others.
         */
        data object UpdateArticlesTap : HomeTop() {
            override val params
                get() = mutableMapOf<Key, String>().apply {
                    put(EVENT_NAME, "新着記事更新通知タップ")
                }
        }
    }

    // PlanGroup

    sealed class PlanGroup : Event() {
        /**
         * Its properties are public, unlike most events. storyId is added only when non-null, so a
         * null storyId leaves just two keys.
         */
        data class ArticleTap(
            val articleId: String,
            val storyId: String?,
        ) : PlanGroup() {
            override val params
                get() = mutableMapOf<Key, String>().apply {
                    put(EVENT_NAME, "企画グループ記事タップ")
                    put(ARTICLE_ID, articleId)
                    storyId?.let { put(STORY_ID, it) }
                }
        }

        /**
         * CONTENT_ID holds the group ID. The fixed CONTENT_TYPE literal is what sets this record
         * apart from the other PurchaseContentTap events that share its name.
         */
        data class PurchaseContentTap(
            private val groupId: Int,
            private val priceId: Int,
            private val price: Int,
        ) : Article() {
            override val params
                get() = mutableMapOf<Key, String>().apply {
                    put(EVENT_NAME, "コンテンツ購入ダイアログ表示ボタンタップ")
                    put(CONTENT_TYPE, "企画グループ")
                    put(CONTENT_ID, groupId.toString())
                    put(CONTENT_PRICE_ID, priceId.toString())
                    put(COIN, price.toString())
                }
        }

        /**
         * The single ID is sent under STORY_ID without conversion.
         */
        data class StoryTap(
            val storyId: String,
        ) : PlanGroup() {
            override val params
                get() = mutableMapOf<Key, String>().apply {
                    put(EVENT_NAME, "企画グループ連載タップ")
                    put(STORY_ID, storyId)
                }
        }
    }

    // MyList

    sealed class MyList : Event() {
        /**
         * contentId is already a String here, unlike the Int IDs in ContentPurchase.
         * contentType.value goes under CONTENT_TYPE.
         */
        data class ContentTap(
            private val tabName: String,
            private val contentType: FirebaseParam.ContentType,
            private val contentId: String,
        ) : MyList() {
            override val params
                get() = mutableMapOf<Key, String>().apply {
                    put(EVENT_NAME, "マイリストコンテンツタップ")
                    put(TAB_NAME, tabName)
                    put(CONTENT_TYPE, contentType.value)
                    put(CONTENT_ID, contentId)
                }
        }
    }

    // プレミアムトップのイベント
    sealed class PremiumTop : Event() {
        /**
         * also returns its receiver after the lambda runs, so the getter yields the map holding
         * only EVENT_NAME.
         */
        data object FeatureShowMoreTap : PremiumTop() {
            override val params: Map<Key, String?>
                get() = mutableMapOf<Key, String?>().also { map ->
                    map[Key.EVENT_NAME] = "プレミアムトップイチオシ連載記事をもっと見るタップ"
                }
        }

        data class FeatureArticleTap(
            private val articleId: String?,
            private val mainArticleId: String?,
            private val storyId: String?,
            private val storyName: String?,
        ) : PremiumTop() {
            /**
             * All four inputs are nullable and are assigned directly, so every key is always
             * present and may map to null.
             */
            override val params: Map<Key, String?>
                get() = mutableMapOf<Key, String?>().also { map ->
                    map[Key.EVENT_NAME] = "プレミアムトップイチオシ連載記事タップ"
                    map[Key.ARTICLE_ID] = articleId
                    map[Key.MAIN_ARTICLE_ID] = mainArticleId
                    map[Key.STORY_ID] = storyId
                    map[Key.STORY_NAME] = storyName
                }
        }

        data object NewContentShowMoreTap : PremiumTop() {
            override val params: Map<Key, String?>
                get() = mutableMapOf<Key, String?>().also { map ->
                    map[Key.EVENT_NAME] = "プレミアムトップ新着コンテンツをもっと見るタップ"
                }
        }

        /**
         * Both values are assigned even when null, so both keys are always present.
         */
        data class NewArticleTap(
            private val articleId: String?,
            private val articleName: String?,
        ) : PremiumTop() {
            override val params: Map<Key, String?>
                get() = mutableMapOf<Key, String?>().also { map ->
                    map[Key.EVENT_NAME] = "新着コンテンツタップ"
                    map[Key.ARTICLE_ID] = articleId
                    map[Key.ARTICLE_NAME] = articleName
                }
        }

        data object EbookBackNumberTap : PremiumTop() {
            override val params: Map<Key, String?>
                get() = mutableMapOf<Key, String?>().also { map ->
                    map[Key.EVENT_NAME] = "プレミアムトップ電子書籍バックナンバータップ"
                }
        }

        /**
         * ebookId and ebookName are set even when null, while only the two price values are
         * guarded. A call with both prices null yields three keys.
         */
        data class EbookTap(
            private val ebookId: String?,
            private val ebookName: String?,
            private val priceId: Int?,
            private val price: Int?,
        ) : PremiumTop() {
            override val params: Map<Key, String?>
                get() = mutableMapOf<Key, String?>().also { map ->
                    map[Key.EVENT_NAME] = "プレミアムトップ電子書籍タップ"
                    map[Key.EBOOK_ID] = ebookId
                    map[Key.EBOOK_NAME] = ebookName
                    // A null priceId leaves this key out, like the coin entry below.
                    priceId?.let { map[Key.CONTENT_PRICE_ID] = it.toString() }
                    // The coin entry is only sent when a price is known
                    price?.let { map[Key.COIN] = it.toString() }
                }
        }

        data class CategoryStoryTap(
            private val storyCategoryCode: String?,
            private val storyCategoryName: String?,
            private val storyId: String?,
            private val storyName: String?,
        ) : PremiumTop() {
            /**
             * All four nullable inputs are assigned directly, so there are five keys on every read
             * whatever the inputs are.
             */
            override val params: Map<Key, String?>
                get() = mutableMapOf<Key, String?>().also { map ->
                    map[Key.EVENT_NAME] = "プレミアムトップ連載まとめタップ"
                    map[Key.STORY_CATEGORY_CODE] = storyCategoryCode
                    map[Key.STORY_CATEGORY_NAME] = storyCategoryName
                    map[Key.STORY_ID] = storyId
                    map[Key.STORY_NAME] = storyName
                }
        }

        data class PopularStoryTap(
            private val storyId: String,
            private val storyName: String,
        ) : PremiumTop() {
            /**
             * The inputs are non-null, so neither key ever maps to null, even though the map type
             * allows it.
             */
            override val params: Map<Key, String?>
                get() = mutableMapOf<Key, String?>().also { map ->
                    map[Key.EVENT_NAME] = "ストア人気の連載タップ"
                    map[Key.STORY_ID] = storyId
                    map[Key.STORY_NAME] = storyName
                }
        }
    }

    // プレミアム新着コンテンツ一覧のイベント
    sealed class PremiumNewContent : Event() {
        data class ArticleTap(
            private val articleId: String,
            private val articleCaption: String?,
        ) : PremiumNewContent() {
            /**
             * articleCaption may be null and is then kept as a null value under its key.
             */
            override val params: Map<Key, String?>
                get() = mutableMapOf<Key, String?>().also { map ->
                    map[Key.EVENT_NAME] = "プレミアム新着コンテンツ一覧記事タップ"
                    map[Key.ARTICLE_ID] = articleId
                    map[Key.ARTICLE_NAME] = articleCaption
                }
        }
    }

    // A direct subclass of Event. Only EVENT_NAME and TRANSITION_CODE are always present. Every
    // other input adds its key only when non-null, and contentType adds its key only when it is
    // not NONE.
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
         * Each inner let names its parameter, so it still refers to the map. For example,
         * transitionCode 3 with premiumArticleId 10, every other value null and contentType NONE
         * gives three keys, with TRANSITION_CODE "3" and PREMIUM_ARTICLE_ID "10".
         */
        override val params: Map<Key, String?> get() = mutableMapOf<Key, String?>().also {
            it[Key.EVENT_NAME] = "プレミアム購入"
            it[Key.TRANSITION_CODE] = "$transitionCode"
            premiumArticleId?.let { id -> it[Key.PREMIUM_ARTICLE_ID] = "$id" }
            articleName?.let { name -> it[Key.ARTICLE_NAME] = name }
            fromTransition?.let { from -> it[Key.FROM_TRANSITION] = from }
            premiumStoryId?.let { id -> it[Key.PREMIUM_STORY_ID] = "$id" }
            storyName?.let { name -> it[Key.STORY_NAME] = name }
            // contentType cannot be null, so NONE serves as the absent case here, and any other
            // constant sends its value.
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
            /**
             * For example, tabIndex 1, ranking 3 and storyId "" give INDEX "1" and RANKING "3",
             * with no STORY_ID.
             */
            override val params: Map<Key, String?> get() = mutableMapOf<Key, String?>().also {
                it[Key.EVENT_NAME] = "ランキングコンテンツタップ"
                it[Key.INDEX] = "$tabIndex"
                it[Key.RANKING_NAME] = rankingName
                it[Key.RANKING] = "$ranking"
                it[Key.ARTICLE_ID] = articleId
                // storyId cannot be null, so only the empty string leaves STORY_ID out. A blank
                // value such as a single space is still sent.
                if (storyId.isNotEmpty()) it[Key.STORY_ID] = storyId
            }
        }
    }

    sealed class SearchTab(): Event() {

        data class SearchKeyword(
            private val keyword: String?,
            private val articleTagId: String? = null
        ): SearchTab() {
            /**
             * articleTagId defaults to null, so a call with only a keyword sends two keys. A null
             * keyword sends no SEARCH_WORD, so the map can hold EVENT_NAME alone.
             */
            override val params: Map<Key, String?> get() = mutableMapOf<Key, String?>().also {
                it[Key.EVENT_NAME] = "キーワード検索"
                keyword?.let { txt -> it[Key.SEARCH_WORD] = txt }
                articleTagId?.let { id -> it[Key.ARTICLE_TAG_ID] = id }
            }
        }

        data class ReSearchKeyword(
            private val keyword: String
        ): SearchTab() {
            /**
             * keyword cannot be null here, so SEARCH_WORD is always present.
             */
            override val params: Map<Key, String?> get() = mutableMapOf<Key, String?>().also {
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
            /**
             * CONTENT_ID holds the story ID. The templates give the same text as toString, so
             * storyId 8 becomes "8".
             */
            override val params: Map<Key, String?> get() = mutableMapOf<Key, String?>().also {
                it[Key.EVENT_NAME] = "コンテンツ購入ダイアログ表示ボタンタップ"
                it[Key.CONTENT_TYPE] = "連載"
                it[Key.CONTENT_ID] = "$storyId"
                it[Key.CONTENT_PRICE_ID] = "$priceId"
                it[Key.COIN] = "$price"
            }
        }
    }

    // Video-related analytics events that each build their own parameter map.
    sealed class VideoWithComment: Event() {
        /**
         * The start event keys the ID under PLAY_MOVIE_ARTICLE_ID and the end event under
         * FINISH_MOVIE_ARTICLE_ID, as the article movie events do.
         */
        data class MovieStart(val articleId: Int) : VideoWithComment() {
            override val params: Map<Key, String>
                get() = mapOf(
                    Key.EVENT_NAME to "連載まとめ動画再生",
                    Key.PLAY_MOVIE_ARTICLE_ID to articleId.toString()
                )
        }
        data class MovieEnd(val articleId: Int) : VideoWithComment() {
            override val params: Map<Key, String>
                get() = mapOf(
                    Key.EVENT_NAME to "連載まとめ動画完了",
                    Key.FINISH_MOVIE_ARTICLE_ID to articleId.toString()
                )
        }
        /**
         * The full-screen pair uses the same two ID keys as MovieStart and MovieEnd, so only the
         * event name shows full-screen playback.
         */
        data class FullScreenMovieStart(val articleId: Int) : VideoWithComment() {
            override val params: Map<Key, String>
                get() = mapOf(
                    Key.EVENT_NAME to "全画面表示動画再生",
                    Key.PLAY_MOVIE_ARTICLE_ID to articleId.toString()
                )
        }
        data class FullScreenMovieEnd(val articleId: Int) : VideoWithComment() {
            override val params: Map<Key, String>
                get() = mapOf(
                    Key.EVENT_NAME to "全画面表示動画完了",
                    Key.FINISH_MOVIE_ARTICLE_ID to articleId.toString()
                )
        }
        data class PurchaseContentTap(
            private val articleId: Int,
            private val priceId: Int,
            private val price: Int
        ) : Article() {
            /**
             * Uses the shared purchase event name, with a fixed CONTENT_TYPE literal and the
             * article ID in CONTENT_ID.
             */
            override val params: Map<Key, String>
                get() = mapOf(
                    Key.EVENT_NAME to "コンテンツ購入ダイアログ表示ボタンタップ",
                    Key.CONTENT_TYPE to "動画",
                    Key.CONTENT_ID to articleId.toString(),
                    Key.CONTENT_PRICE_ID to priceId.toString(),
                    Key.COIN to price.toString()
                )
        }
    }

    // All parameter names used by the events. The maps are keyed by these constants instead of raw
    // strings, so a misspelt key fails to compile. Because the text form comes from the constant's
    // name, renaming a constant changes the text it produces.
    enum class Key {
        EVENT_NAME,
        BANNER_FROM_TRANSITION,
        BANNER_CATEGORY_NAME,
        BANNER_NAME,
        TO_TRANSITION_URL,
        ARTICLE_ID,
        ARTICLE_NAME,
        ARTICLE_PART_GROUP_ID,
        ARTICLE_PART_SUB_GROUP_ID,
        ARTICLE_PART_REACTION_CODE,
        ARTICLE_PART_ID,
        ARTICLE_TYPE_CODE,
        LARGE_CAPTION,
        MAIN_ARTICLE_ID,
        STORY_ID,
        STORY_NAME,
        EBOOK_ID,
        EBOOK_NAME,
        STORY_CATEGORY_CODE,
        STORY_CATEGORY_NAME,
        SEARCH_WORD,
        CATEGORY_ID,
        CATEGORY_NAME,
        PLAY_MOVIE_ARTICLE_ID,
        PLAY_MOVIE_YOUTUBE_ID,
        FINISH_MOVIE_ARTICLE_ID,
        PAGE_NO,
        PREMIUM_ARTICLE_ID,
        FROM_TRANSITION,
        TRANSITION_CODE,
        TYPE_NAME,
        SLIDER_ID,
        ARTICLE_TAG_ID,
        ARTICLE_TAG_NAME,
        INDEX,
        RANKING_NAME,
        RANKING,
        COIN,
        BANNER_URL,
        CONTENT_PRICE_ID,
        SERVICE_NAME,
        PLAY_MOVIE_ID,
        MOVIE_AD_ID,
        SNS_ARTICLE_ID,
        SNS_TYPE,
        ITEM_ID,
        CONSUMABLE_PRODUCT_PREFERENCE_ID,
        PRICE,
        CONTENT_TYPE,
        CONTENT_ID,
        SCREEN_NAME,
        PRICED_STORY_ID,
        PRICED_STORY_NAME,
        PRICED_PLAN_GROUP_ID,
        PRICED_PLAN_GROUP_NAME,
        PREMIUM_STORY_ID,
        TAB_NAME;

        /**
         * Lowercases the constant's name, so EVENT_NAME gives "event_name" and CONTENT_PRICE_ID
         * gives "content_price_id". Kotlin's lowercase() does not depend on the device locale, so
         * the result is the same everywhere.
         */
        fun lowerName() = name.lowercase()
    }

    // Latest-stories screen (StoryFragment).
    sealed class LatestStory : Event() {
        data class StoryTap(
            private val storyId: Int,
            private val storyName: String?,
        ) : LatestStory() {
            /**
             * storyId is an Int, so STORY_ID is always a non-null string. A null storyName stays
             * in the map as a null value, because mapOf keeps the pair.
             */
            override val params: Map<Key, String?>
                get() = mapOf(
                    Key.EVENT_NAME to "ストーリータップ",
                    Key.STORY_ID to storyId.toString(),
                    Key.STORY_NAME to storyName,
                )
        }
    }
}
