package jp.welvalin.tokyocalendarandroid.models.firebase.analytics

// Analytics events; each one builds the parameter map it is logged with.
sealed class Event {
    /**
     * Every event puts its name under EVENT_NAME; values are strings and may be null.
     */
    abstract val params: Map<Key, String?>

    sealed class Article: Event() {
        // The four story events send the same articleId and storyId keys and differ only in
        // EVENT_NAME.
        data class ArticleStoryUpperBannerTap(
            private val articleId: String,
            private val storyId: String?,
        ): Article() {
            /**
             * A get() accessor, so the map is rebuilt on every read. A null storyId stays in the
             * map as a null value rather than being left out.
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

        data class FinishMovie(
            private val articleId: String,
            private val pageNo: String,
        ): Article() {
            /**
             * The article id goes under FINISH_MOVIE_ARTICLE_ID, not ARTICLE_ID, so it lands under
             * a different key than in the story events.
             */
            override val params: Map<Key, String?>
                get() = mapOf(
                    Event.Key.EVENT_NAME to "記事動画完了",
                    Key.FINISH_MOVIE_ARTICLE_ID to articleId,
                    Key.PAGE_NO to pageNo,
                )
        }

        data class ArticleTagTap(
            private val articleTagId: Int,
            private val articleTagName: String,
        ): Event.Article() {
            /**
             * The Int id is turned into a string to fit the map, e.g. 42 becomes "42".
             */
            override val params: Map<Key, String?>
                get() = mapOf(
                    Key.EVENT_NAME to "記事タグタップ",
                    Key.ARTICLE_TAG_ID to articleTagId.toString(),
                    Key.ARTICLE_TAG_NAME to articleTagName,
                )
        }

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

        data class PurchaseContentTap(
            private val articleId: Int,
            private val priceId: Int,
            private val price: Int,
        ): Event.Article() {
            /**
             * CONTENT_TYPE is the same literal for every instance. The price is sent under COIN as
             * a string, e.g. 300 becomes "300".
             */
            override val params: Map<Key, String?>
                get() = mapOf(
                    Key.EVENT_NAME to "コンテンツ購入ダイアログ表示ボタンタップ",
                    Key.CONTENT_TYPE to "記事",
                    Key.CONTENT_ID to articleId.toString(),
                    Key.CONTENT_PRICE_ID to priceId.toString(),
                    Key.COIN to price.toString(),
                )
        }
    }

}
