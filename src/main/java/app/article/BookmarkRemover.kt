/*
 * Removes the view model's current article from the article bookmarks, mirroring BookmarkAdder,
 * and forwards every repository response to the collector.
 */
package app.article

import api.requests.BookmarkRepository
import jp.welvalin.tokyocalendarandroid.models.BookmarkKind
import jp.welvalin.tokyocalendarandroid.models.General
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BookmarkRemover(private val viewModel: ArticleViewModel) {
    suspend operator fun invoke(collector: FlowCollector<General?>, token: String) {
        // articleId comes from uiState at call time, not from any action.
        val flow = BookmarkRepository.removeBookmark(
            accessToken = token,
            articleId = viewModel.uiState.value.articleId,
            bookmarkKind = BookmarkKind.ARTICLE
        )
        collector.emitAll(flow)
    }
}
