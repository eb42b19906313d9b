/*
 * Applies the server response to an article-part reaction. It first records or clears the reaction
 * in CounterRequests, then may emit a notice, then rewrites the matching part in the view model's
 * state. updateState walks header content, article content and parts, and copies only the part
 * whose id matches. A null at any level is kept as null.
 */
package app.article

import api.requests.CounterRequests
import jp.welvalin.tokyocalendarandroid.models.General
import kotlinx.coroutines.flow.update

class InterestedCountUpdater(
    private val action: ArticleViewModel.UiAction,
    private val viewModel: ArticleViewModel
) {
    suspend operator fun invoke(response: General) {
        // The cast throws ClassCastException unless the action is ReactToArticle.
        val reaction = action as ArticleViewModel.UiAction.ReactToArticle
        // Reaction code 10 adds the reaction; any other code withdraws it.
        if (reaction.reactionCode == 10) {
            CounterRequests.INSTANCE.put(reaction.articlePartId, reaction.reactionCode)
        } else {
            CounterRequests.INSTANCE.remove(reaction.articlePartId)
        }
        // Return code 10 shows a notice and leaves the count unchanged.
        if (response.returnCode == 10) {
            viewModel.effectChannel.emit(ArticleViewModel.Event.AlreadyInterestedMessage)
            // The notice goes out before the state update, and isInterested is still set from the
            // reaction code.
            updateState(reaction, adjustCount = false)
        } else {
            // Example: reactionCode 10 on a part with count 4 gives count 5 and isInterested true.
            // Any other code gives count 3 and false.
            updateState(reaction, adjustCount = true)
        }
    }

    private fun updateState(reaction: ArticleViewModel.UiAction.ReactToArticle, adjustCount: Boolean) {
        // update may run the lambda more than once if the state changes concurrently, so the
        // lambda only builds copies and has no side effects.
        viewModel.stateFlow.update { state ->
            state.copy(
                articleHeaderContent = state.articleHeaderContent?.let { content ->
                    content.copy(
                        articleContent = content.articleContent?.let { articleContent ->
                            articleContent.copy(
                                articleParts = articleContent.articleParts?.map { part ->
                                        if (part.id != reaction.articlePartId) {
                                            part
                                        } else {
                                            part.copy(
                                                interestedCount = if (adjustCount) adjustedCount(part.interestedCount, reaction) else part.interestedCount,
                                                isInterested = reaction.reactionCode == 10
                                            )
                                        }
                                }
                            )
                        }
                    )
                }
            )
        }
    }

    private fun adjustedCount(count: Int?, reaction: ArticleViewModel.UiAction.ReactToArticle) =
        if (reaction.reactionCode == 10) count?.plus(1) else count?.minus(1)
}
