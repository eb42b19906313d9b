package jp.welvalin.tokyocalendarandroid.models

/**
 * 記事リストの記事データを定義したデータクラス
 */
data class ArticlesList(
    val articles: List<Article> = listOf(),
    val publicArticleCount: Int = 0,
    val title: String = "",
    val maxPageNum: Int = 0,
    val ebooks: List<Ebook> = listOf()
)
