/*
 * Sends a comment's good state through updateCart and forwards every response, typed as nullable
 * General, to the collector.
 */
package app.article

import api.requests.ProductRequests
import jp.welvalin.tokyocalendarandroid.models.General
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class ArticleListFetcher(
    private val key: String,
    private val action: ArticleViewModel.UiAction
) {
    suspend operator fun invoke(collector: FlowCollector<General?>, accessToken: String) {
        // The cast throws ClassCastException unless the action is SendCommentGood.
        val action = action as ArticleViewModel.UiAction.SendCommentGood
        // 0 when the comment already has a good, 10 otherwise.
        val purchaseCategory = if (action.isCurrentGood) 0 else 10
        // The key is passed through unchanged as the first argument, ahead of the comment id,
        // category and token.
        val articleElse = ProductRequests.INSTANCE.updateCart(
            key,
            action.commentId,
            purchaseCategory,
            accessToken
        ).map { it as General? }
        // emitAll suspends until the request flow completes.
        collector.emitAll(articleElse)
    }
}
