package jp.welvalin.tokyocalendarandroid.models.firebase.analytics

import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event.Key.*

sealed class Event {

    /** イベント固有のパラメータ */
    abstract val params: Map<Event.Key, String>

    /** イベント固有のプロパティとパラメータに定義されている共通プロパティをまとめて整形したパラメータ */
    val formattedParams: Map<String, String>
        get() {
            // Built again on every access, so the current user is re-read from LocalPrefs each
            // time the params are formatted.
            val properties = mutableMapOf<Event.Key, String>().apply {
                // TODO:UserTypeは現状必要のない情報のため一括でUNKNOWNにセットしている
                // ログインステータス未ログインはnullになるが値はnullのままにすると送信自体がされないため一時的に"UNKNOWN"をセット
                // UNKNOWNにしている箇所があるがいずれすべての実装が終わればこちら一箇所となる想定
                put(EVENT_USER_TYPE, "UNKNOWN")
                // With no current user, the safe call gives null and toString() turns it into the
                // string "null", so the key is still sent.
                put(EVENT_USER_ID, LocalPrefs().getCurrentUserData()?.id.toString())
            }
            // Event params are added after the common ones, so an event that sets EVENT_USER_TYPE
            // or EVENT_USER_ID overrides the shared value.
            properties.putAll(params)
            // Enum keys become their string values; if two keys shared a value, the later entry
            // would win.
            return properties.mapKeys { it.key.value }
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
             * The screen name is fixed because this banner only appears in the purchase dialog.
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

    // Sealed, so a when over EbookBackNumber must cover BannerTap and EbookTap.
    sealed class EbookBackNumber : Event() {

        /**
         * ebookバックナンバーのバナータップ
         * @param bannerUrl バナーURL
         */
        data class BannerTap(
            private val bannerUrl: String
        ) : EbookBackNumber() {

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
             * The map is rebuilt on each access from the constructor values.
             */
            override val params: Map<Key, String>
                get() = buildMap {
                    put(EVENT_NAME, "電子書籍一覧タップ")
                    put(EBOOK_ID, ebookId)
                    put(EBOOK_NAME, ebookName)
                    // A null priceId or coin leaves its key out entirely instead of sending an
                    // empty or "null" value.
                    priceId?.let { put(CONTENT_PRICE_ID, it.toString()) }
                    coin?.let { put(COIN, it.toString()) }
                }
        }
    }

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
             * A data object has one shared instance, so these params never vary.
             */
            override val params: Map<Key, String>
                get() = mapOf(
                    EVENT_NAME to "TOP電子書籍バックナンバータップ",
                )
        }
    }

}
