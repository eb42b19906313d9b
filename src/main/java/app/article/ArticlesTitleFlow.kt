/*
 * Exposes an ArticlesList flow as an ArticleListModel flow; upstream is collected anew on each
 * collect call, one model per list.
 */
package app.article

import app.article2.ArticleListModel
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ArticlesTitleFlow(
    private val upstream: Flow<ArticlesList>
) : Flow<ArticleListModel> {
    override suspend fun collect(collector: FlowCollector<ArticleListModel>) {
        upstream.collect(ArticlesTitleCollector(collector))
    }
}
