package jp.welvalin.tokyocalendarandroid.models.firebase.analytics

import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event.Key.*

/*
 * Analytics events. Each event exposes the parameters sent with it,
 * keyed by Event.Key.
 */
sealed class Event {
    // Implementations here build a new map on every read, so changing a returned map never alters
    // the event or later reads.
    abstract val params: Map<Key, String>

    // Article

    sealed class Article : Event()

    // HomeTop

    sealed class HomeTop : Event() {
        // The private constructor values still count in the generated equals and hashCode, so two
        // taps with the same fields are equal.
        data class TopBannerTap(
            private val bannerFromTransition: String,
            private val bannerCategoryName: String,
            private val bannerName: String,
            private val toTransitionUrl: String,
        ) : HomeTop() {
            override val params
                get() = mutableMapOf<Key, String>().apply {
                    // Each event sets EVENT_NAME to a fixed literal, and that literal alone tells
                    // events apart in the map. Two events sharing one literal would look the same.
                    put(EVENT_NAME, "トップバナータップ")
                    put(BANNER_FROM_TRANSITION, bannerFromTransition)
                    put(BANNER_CATEGORY_NAME, bannerCategoryName)
                    put(BANNER_NAME, bannerName)
                    put(TO_TRANSITION_URL, toTransitionUrl)
                }
        }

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

        // Events with no fields are data objects. The single instance is equal only to itself and
        // sends only EVENT_NAME.
        data object WebOriginalShowMore : HomeTop() {
            override val params
                get() = mutableMapOf<Key, String>().apply {
                    put(EVENT_NAME, "TOPオリジナルもっと見るタップ")
                }
        }

        data object UpdateArticlesTap : HomeTop() {
            override val params
                get() = mutableMapOf<Key, String>().apply {
                    put(EVENT_NAME, "新着記事更新通知タップ")
                }
        }
    }

    // PlanGroup

    sealed class PlanGroup : Event() {
        data class ArticleTap(
            val articleId: String,
            val storyId: String?,
        ) : PlanGroup() {
            override val params
                get() = mutableMapOf<Key, String>().apply {
                    put(EVENT_NAME, "企画グループ記事タップ")
                    put(ARTICLE_ID, articleId)
                    // A null storyId leaves STORY_ID out of the map rather than sending it empty.
                    storyId?.let { put(STORY_ID, it) }
                }
        }

        data class PurchaseContentTap(
            private val groupId: Int,
            private val priceId: Int,
            private val price: Int,
        ) : Article() {
            override val params
                get() = mutableMapOf<Key, String>().apply {
                    put(EVENT_NAME, "コンテンツ購入ダイアログ表示ボタンタップ")
                    put(CONTENT_TYPE, "企画グループ")
                    // The map holds only strings, so the Int fields are sent in decimal: groupId
                    // 12 and price 300 become "12" and "300".
                    put(CONTENT_ID, groupId.toString())
                    put(CONTENT_PRICE_ID, priceId.toString())
                    put(COIN, price.toString())
                }
        }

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
         * Kotlin's lowercase() uses the root locale, so the result is the same on every device:
         * BANNER_FROM_TRANSITION gives "banner_from_transition". Renaming a constant changes this
         * string.
         */
        fun lowerName() = name.lowercase()
    }
}
