/*
 * Turns each Unit signal from upstream into one emission of the fixed state, so emissions match
 * upstream signals one for one.
 */
package app.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ArticleLinkFlow(
    private val upstream: Flow<Unit>,
    private val state: ArticleViewModel.State
) : Flow<ArticleViewModel.State> {
    override suspend fun collect(collector: FlowCollector<ArticleViewModel.State>) {
        upstream.collect(ArticleLinkCollector(collector, state))
    }
}
