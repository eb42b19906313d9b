package jp.welvalin.tokyocalendarandroid.models

import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle

/** Extension form of [ArticleKt.convertToResArticle], for Kotlin callers that write `article.convertToResArticle()`. */
fun Article.convertToResArticle(): ResArticle = ArticleKt.convertToResArticle(this)
