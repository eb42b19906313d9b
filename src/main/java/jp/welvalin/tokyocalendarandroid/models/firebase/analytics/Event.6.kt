package jp.welvalin.tokyocalendarandroid.models.firebase.analytics

/**
 * Every subtype's params sets EVENT_NAME to a fixed string that identifies the event; the other
 * entries depend on the subtype.
 */
sealed class Event {

    // プレミアムトップのイベント
    sealed class PremiumTop : Event() {
        data object FeatureShowMoreTap : PremiumTop() {
            /**
             * The getter builds a new map on every read, so changes made to one returned map are
             * not seen by later reads.
             */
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
            override val params: Map<Key, String?>
                get() = mutableMapOf<Key, String?>().also { map ->
                    map[Key.EVENT_NAME] = "プレミアムトップイチオシ連載記事タップ"
                    // Null arguments still create their keys with null values; these keys are
                    // never left out.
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
                    // A null priceId becomes the string "null" here, so this key is always present
                    // with a non-null value, unlike the coin entry below.
                    map[Key.CONTENT_PRICE_ID] = priceId.toString()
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
            override val params: Map<Key, String?>
                get() = mutableMapOf<Key, String?>().also { map ->
                    map[Key.EVENT_NAME] = "ストア人気の連載タップ"
                    // Both constructor values are non-null, so these entries never hold null.
                    map[Key.STORY_ID] = storyId
                    map[Key.STORY_NAME] = storyName
                }
        }
    }

    // プレミアム新着コンテンツ一覧のイベント
    sealed class PremiumNewContent : Event() {
        /**
         * articleId is non-null, so the article-id entry never holds null, while a null caption
         * still adds its key.
         */
        data class ArticleTap(
            private val articleId: String,
            private val articleCaption: String?,
        ) : PremiumNewContent() {
            override val params: Map<Key, String?>
                get() = mutableMapOf<Key, String?>().also { map ->
                    map[Key.EVENT_NAME] = "プレミアム新着コンテンツ一覧記事タップ"
                    map[Key.ARTICLE_ID] = articleId
                    // The caption is reported under the article-name key.
                    map[Key.ARTICLE_NAME] = articleCaption
                }
        }
    }


}
