/*
 * Adapts an ArticlesList flow into an ArticleListModel flow; each upstream list yields exactly one
 * model, and upstream exceptions leave collect unchanged.
 */
package app.article

import app.article2.ArticleListModel
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ArticlesListFlow(
    private val upstream: Flow<ArticlesList>
) : Flow<ArticleListModel> {
    override suspend fun collect(collector: FlowCollector<ArticleListModel>) {
        upstream.collect(ArticlesListCollector(collector))
    }
}
