/*
 * Exposes story data to the UI as RxJava Singles collected in viewModelScope's context. The story
 * header and each page of articles come straight from ArticleRepository, while the story detail is
 * fetched with the session token and fetchStory reshapes it into a Story.
 */
package app.article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ArticleRepository
import api.requests.AuthRepository
import api.requests.StoryRepository
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.flow.transformLatest
import io.reactivex.rxjava3.core.Single
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import jp.welvalin.tokyocalendarandroid.models.Story

class StoryViewModel : ViewModel() {
    /**
     * Uses the single-argument getStoryHeaderArticles, unlike fetchArticles, which also passes
     * limit and offset.
     */
    fun loadStory(pageNumber: Int) = ArticleRepository.getStoryHeaderArticles(pageNumber)
        .asObservable(viewModelScope.coroutineContext)
        .singleOrError()

    /**
     * The Single fails unless the token-switched stream completes after exactly one detail, and a
     * newer token cancels any request still in flight.
     */
    fun loadStoryArticles(pageNumber: Int) = AuthRepository.authenticationTokenFlow().transformLatest {
            emitAll(StoryRepository.fetchStoryDetail(pageNumber, it))
        }
        .asObservable(viewModelScope.coroutineContext)
        .singleOrError()

    /** One page of a story's articles: limit articles from offset. */
    fun fetchArticles(storyId: Int, limit: Int, offset: Int): Single<ArticlesList> =
        ArticleRepository.getStoryHeaderArticles(storyId, limit, offset)
            .asObservable(viewModelScope.coroutineContext)
            .singleOrError()

    /** The story's own caption, full lead and images, from its header. */
    fun fetchStory(storyId: Int): Single<Story> = loadStoryArticles(storyId).map { header ->
        Story(
            header.id,
            caption = header.caption,
            leadAll = header.leadAll,
            topImagePath = header.topImagePath,
            bookImagePath = header.bookImagePath,
            movieImagePath = header.movieImagePath
        )
    }
}
