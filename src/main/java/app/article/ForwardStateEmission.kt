package app.article

import app.support.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler of PremiumArticleTracker's flow: the failure is logged and the state the tracker
 * started from is emitted again, so the screen keeps what it showed.
 */
internal class ForwardStateEmission(private val state: ArticleViewModel.State) {
    suspend operator fun invoke(collector: FlowCollector<ArticleViewModel.State>, error: Throwable) {
        Logger.logException(error)
        collector.emit(state)
    }
}
