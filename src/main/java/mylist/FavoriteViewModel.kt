/*
 * Holds the favorites screen state: it loads bookmarks one page at a time and marks each article
 * or story with premium and purchase flags. Fetch requests go through a channel into one collector
 * started in init. That collector combines a page of bookmarks with a list of purchased content
 * and appends the result to the state. Two more collectors started in init rewrite the flags on
 * bookmarks already loaded whenever premium status or the purchase store changes.
 */
package mylist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.AuthRepository
import api.requests.PurchasedContentRepository
import app.preference.UserPreferenceManager
import app.purchase.PurchaseStore
import app.support.ArticleType
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.PurchasedContent
import jp.welvalin.tokyocalendarandroid.models.api.response.Bookmark
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.api.response.Story
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FavoriteViewModel : ViewModel() {

    companion object {}

    /**
     * Immutable snapshot of the screen. Every change goes through mutableState so that observers
     * of state see whole copies.
     */
    data class State(
        val isCalled: Boolean = false,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val favoriteContents: List<Bookmark> = emptyList(),
    ) {
        /**
         * True only after a fetch has completed with nothing loaded and no error. The initial
         * State() and any error state both give false.
         */
        val isNoContentLoaded: Boolean
            get() = favoriteContents.isEmpty() && isCalled && !isError
    }

    sealed class Action {
        data class FetchFavoriteContents(val isRefresh: Boolean) : Action()
    }

    /**
     * Purchased-content list kept from the last upstream emission. While it is set,
     * favoritesSource replays it instead of collecting upstream again. A refresh sets it back to
     * null.
     */
    private var cachedFavorites: List<PurchasedContent>? = null

    // Remembers every list emitted by the upstream flow so later fetches can reuse it.
    private class FavoriteListFlow(
        private val upstream: Flow<List<PurchasedContent>>,
        private val viewModel: FavoriteViewModel,
    ) : Flow<List<PurchasedContent>> {
        /**
         * Saves each emitted list into the view model before passing it downstream, so the cache
         * is set before the combine sees the value.
         */
        private class StoreCollector(
            private val collector: FlowCollector<List<PurchasedContent>>,
            private val viewModel: FavoriteViewModel,
        ) : FlowCollector<List<PurchasedContent>> {
            override suspend fun emit(value: List<PurchasedContent>) {
                viewModel.cachedFavorites = value
                collector.emit(value)
            }
        }

        override suspend fun collect(collector: FlowCollector<List<PurchasedContent>>) {
            upstream.collect(StoreCollector(collector, viewModel))
        }
    }

    /**
     * Returns a one-shot flow of the cached list when one exists. Otherwise it wraps the upstream
     * flow, so the first collection fills cachedFavorites.
     */
    private fun favoritesSource(): Flow<List<PurchasedContent>> {
        cachedFavorites?.let { cached ->
            return flowOf(cached)
        }
        return FavoriteListFlow(
            AuthRepository.memberTokenFlow(),
            this,
        )
    }

    private val mutableState = MutableStateFlow(
        State(),
    )

    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Created with no capacity argument, so each send waits until the request collector in init
     * receives it.
     */
    private val fetchRequests = Channel<Action>()

    init {
        // Each change of premium status rewrites isPremiumMember on every bookmark already loaded. It
        // leaves isPurchased unchanged.
        UserPreferenceManager.requireInstance.getPremiumMemberFlow()
            .onEach { isPremiumMember ->
                mutableState.update {
                    it.copy(
                        favoriteContents = it.favoriteContents.map { bookmark ->
                            bookmark.copy(
                                article = bookmark.article?.copy(
                                    isPremiumMember = isPremiumMember,
                                ),
                                story = bookmark.story?.copy(
                                    isPremiumMember = isPremiumMember,
                                ),
                            )
                        },
                    )
                }
            }
            .launchIn(viewModelScope)

        // Runs only when bookmarks are already loaded. It replaces isPurchased on every bookmark
        // with membership in the latest purchase list, which can switch a flag back to false.
        PurchaseStore.requireInstance().allContents.onEach { purchasedContents ->
            if (state.value.favoriteContents.isNotEmpty()) {
                // The ids are turned into strings so they can be compared with the bookmark
                // article and story ids.
                val favoriteArticleIds =
                    purchasedContents.filter { it.toContentEnum() == ArticleType.ARTICLE }
                        .map { it.contentId.toString() }
                val favoriteStoryIds =
                    purchasedContents.filter { it.toContentEnum() == ArticleType.STORY }
                        .map { it.contentId.toString() }
                mutableState.update {
                    it.copy(
                        favoriteContents = it.favoriteContents.map { bookmark ->
                            bookmark.copy(
                                article = bookmark.article?.copy(
                                    isPurchased = favoriteArticleIds.contains(
                                        bookmark.article.id,
                                    ),
                                ),
                                story = bookmark.story?.copy(
                                    isPurchased = favoriteStoryIds.contains(
                                        bookmark.story.id,
                                    ),
                                ),
                            )
                        },
                    )
                }
            }
        }.launchIn(viewModelScope)

        // mapLatest cancels a fetch that is still running when a new request arrives, so only the
        // newest request keeps appending.
        fetchRequests.receiveAsFlow()
            .mapLatest { action ->
                when (action) {
                    is Action.FetchFavoriteContents -> {
                        // A refresh clears the loaded list first, so the page offset below starts
                        // again from 0. It also clears the cache, so purchased content is read
                        // from upstream again.
                        if (action.isRefresh) {
                            mutableState.value = State()
                            cachedFavorites = null
                        }

                        // combine emits only after both sources have emitted. It emits again
                        // whenever either one emits, and each of those emissions appends the
                        // current page once more.
                        combine(
                            AuthRepository.authenticationTokenFlow()
                                .flatMapLatest {
                                    // The offset equals the number of bookmarks already held. With
                                    // 50 loaded, the next request asks for items 50 to 99.
                                    val loadedSize = state.value.favoriteContents.size
                                    val pageSize = 50
                                    PurchasedContentRepository.fetchPurchasedContentPage(
                                        it,
                                        loadedSize,
                                        pageSize,
                                    )
                                },
                            favoritesSource(),
                        ) { contents, favorites ->
                            contents to favorites
                        }.onStart {
                            // isLoading is set before either upstream flow is collected.
                            mutableState.update {
                                it.copy(isLoading = true)
                            }
                        }.onCompletion {
                            // Runs on success, failure or cancellation, so isLoading never stays
                            // true after the flow ends.
                            mutableState.update {
                                it.copy(isLoading = false)
                            }
                        }.catch { th ->
                            Logger.logException(th)
                            // Any upstream failure replaces the whole state. The loaded list is
                            // dropped and isCalled goes back to false, so isNoContentLoaded stays
                            // false.
                            mutableState.value = State(isError = true)
                        }.collect { (contents, previouslyPurchased) ->
                            val isPremiumMember =
                                UserPreferenceManager.requireInstance.getBoolean(
                                    UserPreferenceManager.UserPreferenceKey.IS_PREMIUM_MEMBER,
                                )
                            // Purchased items are split by contentType so that article ids are
                            // matched only against articles and story ids only against stories.
                            val purchasedArticles =
                                previouslyPurchased.filter { it.contentType == ArticleType.ARTICLE }
                            val purchasedStories =
                                previouslyPurchased.filter { it.contentType == ArticleType.STORY }
                            // New bookmarks are appended to the list instead of replacing it.
                            // Premium status is read once for each emission. A bookmark counts as
                            // purchased when its id, as an Int, equals some contentId of the
                            // matching type.
                            mutableState.update {
                                it.copy(
                                    isCalled = true,
                                    favoriteContents = it.favoriteContents + contents.map { bookmark ->
                                        bookmark.copy(
                                            article = bookmark.article?.copy(
                                                isPremiumMember = isPremiumMember,
                                                isPurchased = purchasedArticles.any { purchasedArticle ->
                                                    purchasedArticle.contentId == bookmark.article.id.toInt()
                                                },
                                            ),
                                            story = bookmark.story?.copy(
                                                isPremiumMember = isPremiumMember,
                                                isPurchased = purchasedStories.any { purchasedStory ->
                                                    purchasedStory.contentId == bookmark.story.id.toInt()
                                                },
                                            ),
                                        )
                                    },
                                )
                            }
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Can be called from any thread without suspending. The send runs in viewModelScope, so the
     * request is dropped if the view model is cleared first.
     */
    fun requestFavoriteContents(isRefresh: Boolean = false) {
        viewModelScope.launch {
            return@launch fetchRequests.send(Action.FetchFavoriteContents(isRefresh))
        }
    }
}
