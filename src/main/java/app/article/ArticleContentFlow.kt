/*
 * Forwards every state produced by the view model's content flow for the action's article and the
 * given header into the caller's collector, suspending until that flow completes.
 */
package app.article

import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ArticleContentFlow(
    private val viewModel: ArticleViewModel,
    private val action: ArticleViewModel.UiAction.FetchContent
) {
    suspend operator fun invoke(
        collector: FlowCollector<ArticleViewModel.State>,
        article: ArticleHeaderContent
    ) {
        collector.emitAll(viewModel.buildContentFlow(action.articleId, article))
    }
}
