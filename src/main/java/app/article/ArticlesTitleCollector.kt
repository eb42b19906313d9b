/*
 * Maps every incoming ArticlesList to a single ArticleListModel and emits it downstream, keeping
 * the title as is.
 */
package app.article

import app.article2.ArticleListModel
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import jp.welvalin.tokyocalendarandroid.models.convertToResArticle
import kotlinx.coroutines.flow.FlowCollector

internal class ArticlesTitleCollector(
    private val collector: FlowCollector<ArticleListModel>
) : FlowCollector<ArticlesList> {
    override suspend fun emit(value: ArticlesList) {
        // Order is preserved by map; an empty upstream list still produces one emission holding no
        // articles.
        val articles = value.articles.map { article ->
            article.convertToResArticle()
        }
        collector.emit(ArticleListModel(value.title, articles))
    }
}
