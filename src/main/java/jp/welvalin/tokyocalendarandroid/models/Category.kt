/*
 * Holds one category's id, name, content code and large-image count, and its companion object
 * gathers the fixed category ids as named constants.
 */
package jp.welvalin.tokyocalendarandroid.models

/**
 * カテゴリ情報およびカテゴリIDの定数定義
 */
class Category(
    val id: Int,
    val name: String,
    val categoryContentCode: Int,
    val large_image_count: Int
) {

    /**
     * Each id is a const val, so it is inlined at compile time wherever it is used. The values are
     * neither contiguous nor ordered, so refer to them only by name.
     */
    companion object {
        // カテゴリID一覧 ------------
        /**
         * トップ
         */
        const val ID_TOP = 14

        /**
         * イベント
         */
        const val ID_EVENTS = 1

        /**
         * 占い
         */
        const val ID_FORTUNE = 40

        /**
         * ムービー
         */
        const val ID_MOVIE = 41

        /**
         * ストーリーズ
         */
        const val ID_STORIES = 16

        /**
         * ストーリーブック
         */
        const val ID_STORY_BOOK = 42

        /**
         * イベントランキング
         */
        const val ID_RANKING = 15

        /**
         * マイコメント
         */
        const val ID_MY_COMMENT = 89

        /**
         * 電子書籍
         */
        const val ID_EBOOK = 103
    }
}
