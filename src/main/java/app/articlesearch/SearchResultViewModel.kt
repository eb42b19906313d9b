/*
 * Keeps the article search screen's state as a StateFlow of fetched articles and whether a search
 * has completed. Calls to search() send requests into a channel. A single collector turns each
 * request into a repository query combined with purchase data, and appends the results to the
 * list. Two more collectors, started in init, rewrite the premium and purchased flags on the
 * articles already held whenever membership or purchases change.
 */
package app.articlesearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ArticleRepository
import app.preference.UserPreferenceManager
import app.purchase.PurchaseStore
import app.support.ArticleType
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchResultViewModel : ViewModel() {

    data class State(
        val isCalled: Boolean = false,
        val isLoading: Boolean = true,
        val articles: List<ResArticle> = emptyList()
    ) {
        /**
         * True only after at least one search has finished and left no articles, so the initial
         * state (isCalled false) is not treated as an empty result.
         */
        val isEmptyAndCalled: Boolean get() = articles.isEmpty() && isCalled
    }

    sealed class SearchRequest {
        data class SearchArticles(val keyword: String?, val tagId: Int) : SearchRequest()
    }

    /**
     * With the default capacity and DROP_OLDEST, send never suspends, and a request not yet
     * received is replaced by a newer one.
     */
    private val searchRequests = Channel<SearchRequest>(onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val state = MutableStateFlow(State())
    val uiState: StateFlow<State> = state.asStateFlow()

    init {
        /// 購読中かの判定
        UserPreferenceManager.getInstance().getPremiumMemberFlow().onEach { isSubscribed ->
            state
                .update { state ->
                    state.copy(
                        articles = state.articles.map { it.copy(isPremiumMember = isSubscribed) }
                    )
                }
        }.launchIn(viewModelScope)

        /// 既読状態の同期
        PurchaseStore.getInstance().allContents.onEach { ids ->
            if (uiState.value.articles.isNotEmpty()) {
                // Each article's isPurchased is recomputed from the full purchase list, so items
                // no longer in it become false again.
                state
                    .update { state ->
                        state.copy(
                            articles = state.articles.map { response ->
                                response.copy(isPurchased = ids.any {
                                    // contentId is compared as a string because the article id is
                                    // a String; the type check keeps non-article content with the
                                    // same number from matching.
                                    it.contentId.toString() == response.id && it.toContentEnum() == ArticleType.ARTICLE
                                })
                            }
                        )
                    }
            }
        }.launchIn(viewModelScope)

        // mapLatest cancels the collection for the previous request when a new one arrives.
        searchRequests
            .receiveAsFlow()
            .mapLatest { request ->
                when (request) {
                    is SearchRequest.SearchArticles -> {
                        // リポジトリから記事を検索してください
                        val currentArticles = uiState.value.articles
                        // The current list size is passed as the offset. For example, with 20
                        // articles loaded the next query starts at 20. combine emits again
                        // whenever either the search or the purchase flow emits.
                        combine(
                            ArticleRepository.searchArticles(
                                request.keyword,
                                request.tagId,
                                uiState.value.articles.size
                            ),
                            PurchaseStore.getInstance().observeByType(ArticleType.ARTICLE)
                        ) { articles, purchasedItems ->
                            articles to purchasedItems
                        }
                            .catch { e ->
                                Logger.logException(e)
                                // Any failure clears all articles, including pages loaded earlier,
                                // and marks the search as finished.
                                state.value = State(isCalled = true, isLoading = false, articles = emptyList())
                            }
                            .collect { (articles, purchasedItems) ->
                                val isSubscribed = UserPreferenceManager.getInstance()
                                    .getBoolean(UserPreferenceManager.UserPreferenceKey.IS_PREMIUM_MEMBER)
                                 // Results are appended to the snapshot taken when the request
                                 // arrived, not to the live state. Each re-emission from combine
                                 // therefore replaces the last appended page instead of adding it
                                 // twice.
                                 val resArticles = currentArticles + articles.map { response ->
                                     response.copy(
                                         isPremiumMember = isSubscribed,
                                         isPurchased = purchasedItems.any {
                                             it.contentId.toString() == response.id
                                         }
                                     )
                                 }

                                state.value = State(isCalled = true, isLoading = false, articles = resArticles)
                            }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * The send runs in a coroutine because Channel.send is a suspend function.
     */
    fun search(keyword: String?, tagId: Int) {
        viewModelScope.launch {
            searchRequests.send(SearchRequest.SearchArticles(keyword, tagId))
        }
    }

}
