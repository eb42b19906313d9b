package app.article

import api.requests.ArticleRepository
import bh.h_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ArticleFetcher(
    private val action: ArticleViewModel.UiAction,
    private val viewModel: ArticleViewModel
) {
    /**
     * The action must be FetchContent. emitAll suspends until the resulting flow completes,
     * forwarding every state it produces.
     */
    suspend operator fun invoke(collector: FlowCollector<ArticleViewModel.UiState>, accessToken: String) {
        val action = action as ArticleViewModel.UiAction.FetchContent
        val article = ArticleRepository.getUserFeed(
            accessToken = accessToken,
            articleId = action.articleId,
            page = action.articlePage
        )
        val flow = h_2.F(article, ArticleContentFlow(viewModel, action))
        collector.emitAll(flow)
    }
}
