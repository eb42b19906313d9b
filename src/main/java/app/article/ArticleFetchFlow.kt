/*
 * Emits into a Unit collector the request flow for an article of type ARTICLE, suspending until
 * that flow completes.
 */
package app.article

import api.requests.ApiRequestBuilder
import app.support.ArticleType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ArticleFetchFlow(
    private val action: ArticleViewModel.UiAction.FetchContent
) {
    suspend operator fun invoke(
        collector: FlowCollector<Unit>,
        articleId: String
    ) {
        // The articleId parameter and the action's own articleId go to createRequest as two
        // separate arguments, so callers cannot swap them.
        collector.emitAll(
            ApiRequestBuilder.createRequest(
                articleId,
                ArticleType.ARTICLE,
                action.articleId,
                action.articlePage
            )
        )
    }
}
