package app.article

import app.article2.ArticleListModel
import app.article2.SameStoryArticleListModel
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle

/** The same list with other articles, for Kotlin callers that name the argument. */
fun ArticleListModel.copy(articles: List<ResArticle>): ArticleListModel = copy(title, articles)

/** The same story list with other articles, for Kotlin callers that name the argument. */
fun SameStoryArticleListModel.copy(articles: List<ResArticle>): SameStoryArticleListModel =
    copy(title, storyId, imagePath, articles)
