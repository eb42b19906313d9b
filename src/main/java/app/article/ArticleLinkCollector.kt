package app.article

import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds one fixed state; the Unit payload of each signal is ignored.
 */
internal class ArticleLinkCollector(
    private val collector: FlowCollector<ArticleViewModel.State>,
    private val state: ArticleViewModel.State
) : FlowCollector<Unit> {
    // Every upstream signal re-emits the same state.
    override suspend fun emit(value: Unit) {
        collector.emit(state)
    }
}
