/*
 * Wraps an ArticlesList flow so that each collection converts every list into one ArticleListModel
 * through ArticlesSummaryCollector.
 */
package app.article

import app.article2.ArticleListModel
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ArticlesSummaryFlow(
    private val upstream: Flow<ArticlesList>
) : Flow<ArticleListModel> {
    override suspend fun collect(collector: FlowCollector<ArticleListModel>) {
        upstream.collect(ArticlesSummaryCollector(collector))
    }
}
