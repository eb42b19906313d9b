package jp.welvalin.tokyocalendarandroid.models.firebase.analytics

import jp.welvalin.tokyocalendarandroid.models.AdBanner

// Analytics events for articles, article comments, category articles and coin purchases,
// each with its event parameters.
sealed class Event {

    sealed class Article : Event() {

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
             * Each read of params builds a new map. mutableMapOf keeps insertion order, so
             * EVENT_NAME is always the first entry.
             */
            override val params
                get() =
                    mutableMapOf<Key, String?>().apply {
                        put(Key.EVENT_NAME, "記事パーツリアクションタップ")
                        put(Key.ARTICLE_ID, articleId.toString())
                        // A null articleName is kept as an entry with a null value, so
                        // ARTICLE_NAME is always present for this event.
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
            override val params
                get() =
                    mutableMapOf<Key, String?>().apply {
                        put(Key.EVENT_NAME, "記事リコメンドタップ")
                        // The type code is passed through unchanged; this event has no article id.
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
            override val params
                get() =
                    mutableMapOf<Key, String?>().apply {
                        put(Key.EVENT_NAME, "記事動画再生")
                        // The video's article id goes under PLAY_MOVIE_ARTICLE_ID, a separate key
                        // from the ARTICLE_ID that ReactionTap and ArticleTap use.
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
            override val params
                get() =
                    mutableMapOf<Key, String?>().apply {
                        put(Key.EVENT_NAME, "コメントページバナータップ")
                        // The article id is stored under BANNER_FROM_TRANSITION, not ARTICLE_ID. A
                        // null id is kept as a null value.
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
            override val params
                get() =
                    mutableMapOf<Key, String?>().apply {
                        put(Key.EVENT_NAME, "カテゴリ記事一覧記事タップ")
                        put(Key.CATEGORY_ID, categoryId.toString())
                        put(Key.CATEGORY_NAME, categoryName)
                        // This shares ARTICLE_ID with ReactionTap, but here the id arrives as a
                        // String, while ReactionTap converts an Int.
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
            override val params
                get() =
                    mutableMapOf<Key, String?>().apply {
                        put(Key.EVENT_NAME, "コイン購入")
                        put(Key.CONSUMABLE_PRODUCT_PREFERENCE_ID, consumableProductPreferenceId)
                        // The price goes in as a bare decimal string with no currency or
                        // formatting; for example, 480 becomes "480".
                        put(Key.PRICE, price.toString())
                        put(Key.FROM_TRANSITION, fromTransition)

                        // Absent content fields leave CONTENT_TYPE and CONTENT_ID out of the map
                        // entirely, unlike ReactionTap, where a null articleName is still stored
                        // under its key.
                        contentType?.let { put(Key.CONTENT_TYPE, it) }
                        contentId?.let { put(Key.CONTENT_ID, it) }
                    }
        }
    }

}
