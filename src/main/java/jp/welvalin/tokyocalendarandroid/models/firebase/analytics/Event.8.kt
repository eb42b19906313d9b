package jp.welvalin.tokyocalendarandroid.models.firebase.analytics

sealed class Event {

    // Video-related analytics events that each build their own parameter map.
    sealed class VideoWithComment: Event() {
        /**
         * Full-screen events reuse the same article-ID keys, so only EVENT_NAME tells inline and
         * full-screen playback apart.
         */
        data class MovieStart(val articleId: Int) : VideoWithComment() {
            /**
             * A getter, so a new map is built on every read.
             */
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
        /**
         * Subclasses Article rather than VideoWithComment despite its nesting, so matching on
         * VideoWithComment does not include it.
         */
        data class PurchaseContentTap(
            private val articleId: Int,
            private val priceId: Int,
            private val price: Int
        ) : Article() {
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
}
