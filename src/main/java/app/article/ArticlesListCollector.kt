/*
 * Converts each ArticlesList received into one ArticleListModel that keeps the title and passes it
 * downstream.
 */
package app.article

import app.article2.ArticleListModel
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import jp.welvalin.tokyocalendarandroid.models.convertToResArticle
import kotlinx.coroutines.flow.FlowCollector

internal class ArticlesListCollector(
    private val collector: FlowCollector<ArticleListModel>
) : FlowCollector<ArticlesList> {
    override suspend fun emit(value: ArticlesList) {
        // Articles are converted one by one in their original order; an empty article list yields
        // a model with an empty list.
        val articles = value.articles.map { article ->
            article.convertToResArticle()
        }
        collector.emit(ArticleListModel(value.title, articles))
    }
}
