package jp.welvalin.tokyocalendarandroid.models

import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook

/**
 * タイトルと電子書籍一覧をまとめたModel
 */
data class EbooksModel(
    val title: String,
    val ebooks: List<Ebook>
)
