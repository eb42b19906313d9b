/*
 * A cold state flow that combines the given flows. On every new combination,
 * RelatedArticlesCombiner turns the latest values into one state.
 */
package app.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll

class RelatedArticlesCombineFlow(
    private val flows: Array<Flow<*>>,
    private val action: ArticleViewModel.UiAction,
) : Flow<ArticleViewModel.State> {
    override suspend fun collect(collector: FlowCollector<ArticleViewModel.State>) {
        // The order of flows fixes the result indexes the combiner reads.
        collector.emitAll(combineTransform(*flows) { results: Array<Any?> -> RelatedArticlesCombiner(action)(this, results) })
    }
}
