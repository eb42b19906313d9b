package app.article

import ch.l_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing runs until collected. Each results array gets a new RelatedArticlesCombiner that emits
 * into the downstream collector.
 */
class RelatedArticlesCombineFlow(
    private val flows: Array<Flow<*>>,
    private val action: ArticleViewModel.UiAction,
) : Flow<ArticleViewModel.UiState> {
    override suspend fun collect(collector: FlowCollector<ArticleViewModel.UiState>) {
        l_2.a(
            collector,
            flows,
            FlowArrayFactory(flows)
        ) { results: Array<Any?> -> RelatedArticlesCombiner(action)(this, results) }
    }
}
