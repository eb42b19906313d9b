/*
 * Fetches article content for a FetchContent action using the given token and forwards every
 * resulting state to the collector. transformLatest means each new repository value cancels the
 * ArticleContentFlow work still running for the previous one.
 */
package app.article

import api.requests.ArticleRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class ArticleFetcher(
    private val action: ArticleViewModel.UiAction,
    private val viewModel: ArticleViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<ArticleViewModel.State>, accessToken: String) {
        // The cast throws ClassCastException unless the action is FetchContent.
        val action = action as ArticleViewModel.UiAction.FetchContent
        val article = ArticleRepository.getUserFeed(
            authenticationToken = accessToken,
            id = action.articleId,
            pageNo = action.articlePage
        )
        val flow = article.transformLatest { ArticleContentFlow(viewModel, action)(this, it) }
        collector.emitAll(flow)
    }
}
