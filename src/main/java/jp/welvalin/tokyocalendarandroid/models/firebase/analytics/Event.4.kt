package jp.welvalin.tokyocalendarandroid.models.firebase.analytics

sealed class Event {

    sealed class HomeTop : Event() {

        data class SliderTap(private val sliderId: Int) : HomeTop() {
            /**
             * Each call builds a new map, so a caller that changes the result does not affect
             * later calls.
             */
            override fun getParams() =
                with(mutableMapOf<Key, String>()) {
                    this[Key.EVENT_NAME] = "TOPスライダータップ"
                    // The Int is sent as decimal text, e.g. 3 becomes "3", because every parameter
                    // value is a String.
                    this[Key.SLIDER_ID] = "$sliderId"
                    this
                }
        }

        /**
         * This event has no state, so every call yields the same single-entry map.
         */
        data object LatestContentReadMoreTap : HomeTop() {
            override fun getParams() =
                with(mutableMapOf<Key, String>()) {
                    this[Key.EVENT_NAME] = "TOP新着コンテンツもっと見るタップ"
                    this
                }
        }

        data class TcServiceTap(
            private val articleId: String,
            private val caption: String
        ) : HomeTop() {
            override fun getParams() =
                with(mutableMapOf<Key, String>()) {
                    this[Key.EVENT_NAME] = "サービス記事バナータップ"
                    // The same fixed label is used for both the transition and category keys,
                    // whatever article is tapped.
                    this[Key.BANNER_FROM_TRANSITION] = "サンプルサービス"
                    this[Key.BANNER_CATEGORY_NAME] = "サンプルサービス"
                    // Both values are packed into one string, e.g. articleId "12" and caption "春"
                    // give "記事ID: 12, キャプション: 春".
                    this[Key.BANNER_NAME] = "記事ID: $articleId, キャプション: $caption"
                    this
                }
        }

        data class ServiceIconTap(
            private val serviceName: String
        ) : HomeTop() {
            override fun getParams() =
                with(mutableMapOf<Key, String>()) {
                    this[Key.EVENT_NAME] = "サービスアイコンタップ"
                    this[Key.SERVICE_NAME] = serviceName
                    this
                }
        }

        data class MovieAdTap(
            private val playMovieId: String,
            private val movieName: String
        ) : HomeTop() {
            override fun getParams() =
                with(mutableMapOf<Key, String>()) {
                    this[Key.EVENT_NAME] = "動画広告タップ"
                    this[Key.PLAY_MOVIE_ID] = playMovieId
                    this[Key.MOVIE_AD_ID] = movieName
                    this
                }
        }

        data class LatestReleaseCategoryTap(
            private val categoryId: String,
            private val categoryName: String
        ) : HomeTop() {
            override fun getParams() =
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
            override fun getParams() =
                with(mutableMapOf<Key, String>()) {
                    this[Key.EVENT_NAME] = "SNS記事続きを見るタップ"
                    this[Key.SNS_ARTICLE_ID] = snsArticleId
                    this[Key.SNS_TYPE] = snsType
                    this
                }
        }

        data class SnsUrlTap(
            private val snsArticleId: String,
            private val snsType: String
        ) : HomeTop() {
            /**
             * Sends the same keys as SnsReadMoreTap; only EVENT_NAME tells the two events apart.
             */
            override fun getParams() =
                with(mutableMapOf<Key, String>()) {
                    this[Key.EVENT_NAME] = "SNS記事ユーザタップ"
                    this[Key.SNS_ARTICLE_ID] = snsArticleId
                    this[Key.SNS_TYPE] = snsType
                    this
                }
        }

        data class SnsArticleImageTap(
            private val snsArticleId: String,
            private val index: String,
            private val itemId: String
        ) : HomeTop() {
            override fun getParams() =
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
            override fun getParams() =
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
    }

}
