package app.article

import api.requests.AuthRepository
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseTemporaryData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class PremiumArticleTracker(
    private val viewModel: ArticleViewModel,
    private val action: ArticleViewModel.UiAction
) {
    suspend operator fun invoke(collector: FlowCollector<ArticleViewModel.State>, state: ArticleViewModel.State) {
        val articleHeaderContent = state.articleHeaderContent
        // Without header content, no fetch starts and the given state is emitted unchanged.
        val flow = if (articleHeaderContent != null) {
            if (articleHeaderContent.articleHeader.isPaid) {
                // Analytics only records paid articles, before any fetch starts. A null article
                // caption is recorded as an empty string.
                FirebaseTemporaryData.INSTANCE.setPremiumArticle(
                    articleHeaderContent.articleHeader.id,
                    articleHeaderContent.articleHeader.articleCaption ?: ""
                )
                FirebaseTemporaryData.INSTANCE.setPremiumStory(
                    articleHeaderContent.articleHeader.storyId,
                    articleHeaderContent.articleHeader.storyCaption
                )
            }
            val location = AuthRepository.authenticationTokenFlow()
            val articleContent = ArticleLinkFlow(location.transformLatest { ArticleFetchFlow(action as ArticleViewModel.UiAction.FetchContent)(this, it) }, state).catch { ForwardStateEmission(state)(this, it) }
            // If the combined flow is null, the current state is emitted once instead.
            articleContent ?: flowOf(state)
        } else {
            flowOf(state)
        }
        collector.emitAll(flow)
    }
}
