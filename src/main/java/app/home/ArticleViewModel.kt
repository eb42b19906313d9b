/*
 * Holds the article list for one paid-article category and keeps each article's premium and
 * purchase flags in step with the user's current state. fetchArticles only queues a request. A
 * collector started in init takes requests one at a time, loads the next page from
 * ArticleRepository with the current list size as the offset, and appends it. Two other collectors
 * rewrite the flags on articles already loaded when the premium setting or the purchased contents
 * change. All three write the one MutableStateFlow that the screen reads through stateFlow.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ArticleRepository
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.preference.UserPreferenceManager
import app.purchase.PurchaseStore
import app.support.ArticleType
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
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

internal class ArticleViewModel : ViewModel() {
    private val state = MutableStateFlow(State())

    val stateFlow: StateFlow<State> = state.asStateFlow()

    /**
     * Created with no capacity, so this is a rendezvous channel: a sender suspends until the fetch
     * collector below takes the request, and requests are handled in the order they were sent.
     */
    private val fetchRequests = Channel<FetchRequest>()

    init {
        UserPreferenceManager.getInstance()
            .getPremiumMemberFlow()
            .onEach { isPremiumMember ->
                val currentState = state.value
                // This only flips isPremiumMember on articles already in the list. Articles loaded
                // later read the flag themselves in the fetch collector.
                val articles = currentState.articles.map { article ->
                    article.copy(isPremiumMember = isPremiumMember)
                }
                state.value = currentState.copy(
                    articles = articles,
                )
            }
            .launchIn(viewModelScope)

        PurchaseStore
            .getInstance()
            .allContents
            .mapLatest { contentList ->
                if (state.value.articles.isEmpty()) {
                    // There is nothing to mark before the first page arrives, because the fetch
                    // collector sets isPurchased itself when articles come in.
                    return@mapLatest
                }
                // An article counts as purchased only when a content entry has the same id,
                // compared as strings, and its type is ARTICLE.
                state.update { currentState ->
                    val articles = currentState.articles.map { article ->
                        article.copy(
                            isPurchased = contentList.any { content ->
                                content.contentId.toString() == article.id &&
                                        content.toContentEnum() == ArticleType.ARTICLE
                            },
                        )
                    }
                    currentState.copy(
                        articles = articles,
                    )
                }
            }
            .launchIn(viewModelScope)

        fetchRequests.receiveAsFlow()
            .onEach { request ->
                when (request) {
                    is FetchRequest.FetchArticles -> {
                        // The current list size is the paging offset. With 20 articles already
                        // shown, the next request passes 20 and the returned page is appended
                        // after them.
                        ArticleRepository
                            .getChargeArticles(
                                request.categoryId,
                                request.chargeCode,
                                state.value.articles.size,
                            )
                            .combine(
                                PurchaseStore.getInstance().observeByType(ArticleType.ARTICLE),
                            ) { articles, purchases ->
                                Pair(articles, purchases)
                            }
                            .catch {
                                Logger.logException(it)
                                // On failure the whole state is replaced with a fresh State.
                                // Articles already in the list are dropped and isCalled becomes
                                // true.
                                state.value = State(isCalled = true, isLoading = true)
                            }
                            .collect { (articles, purchases) ->
                                val isPremiumMember = UserPreferenceManager.getInstance()
                                    .getBoolean(UserPreferenceKey.IS_PREMIUM_MEMBER)
                                // The premium flag is read from preferences as each result
                                // arrives, so new articles carry the same value the premium
                                // collector applies to older ones.
                                val currentState = state.value
                                state.value = currentState.copy(
                                    isCalled = true,
                                    isLoading = false,
                                    articles = currentState.articles + articles.map { article ->
                                        article.copy(
                                            isPurchased = purchases.any { purchase ->
                                                purchase.contentId.toString() == article.id
                                            },
                                            isPremiumMember = isPremiumMember,
                                        )
                                    },
                                )
                            }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun fetchArticles(categoryId: Int, chargeCode: String) {
        // send suspends until the channel's receiver takes the request, so it runs in its own
        // coroutine and the caller returns at once.
        viewModelScope.launch {
            fetchRequests.send(FetchRequest.FetchArticles(categoryId, chargeCode))
        }
    }

    data class State(
        val isCalled: Boolean = false,
        val isLoading: Boolean = true,
        val articles: List<ResArticle> = emptyList(),
    ) {
        /**
         * This is true only after a load has finished or failed with an empty list. The initial
         * empty state therefore does not count as having no articles.
         */
        val hasNoArticles: Boolean
            get() = articles.isEmpty() && isCalled
    }

    private sealed class FetchRequest {
        data class FetchArticles(
            val categoryId: Int,
            val chargeCode: String,
        ) : FetchRequest()
    }
}
