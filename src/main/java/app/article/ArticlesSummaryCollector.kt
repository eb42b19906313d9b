/*
 * For each ArticlesList received, emits one ArticleListModel carrying the same title and the
 * converted articles.
 */
package app.article

import app.article2.ArticleListModel
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import jp.welvalin.tokyocalendarandroid.models.convertToResArticle
import kotlinx.coroutines.flow.FlowCollector

internal class ArticlesSummaryCollector(
    private val collector: FlowCollector<ArticleListModel>
) : FlowCollector<ArticlesList> {
    override suspend fun emit(value: ArticlesList) {
        // Converted articles keep their upstream order; with no articles the model still emits,
        // with an empty list.
        val articles = value.articles.map { article ->
            article.convertToResArticle()
        }
        collector.emit(ArticleListModel(value.title, articles))
    }
}
