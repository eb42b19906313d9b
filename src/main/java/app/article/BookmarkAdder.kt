/*
 * Adds the view model's current article to the article bookmarks and forwards every response of
 * the repository flow to the collector.
 */
package app.article

import api.requests.BookmarkRepository
import jp.welvalin.tokyocalendarandroid.models.BookmarkKind
import jp.welvalin.tokyocalendarandroid.models.General
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BookmarkAdder(private val viewModel: ArticleViewModel) {
    suspend operator fun invoke(collector: FlowCollector<General?>, accessToken: String) {
        // The article id is read from uiState at call time, so it is whatever article the state
        // holds then.
        val flow = BookmarkRepository.addBookmark(
            accessToken = accessToken,
            articleId = viewModel.uiState.value.articleId,
            bookmarkKind = BookmarkKind.ARTICLE
        )
        collector.emitAll(flow)
    }
}
