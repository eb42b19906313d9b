/*
 * Loads articles for a tag in pages and adds each page onto one StateFlow. search only queues a
 * request on a channel. A single collector started in init turns each request into a repository
 * call, cancels any call still running, and appends its results to the current list. The offset
 * and the list being extended both come from the current state, so pages appear in the order they
 * land.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ArticleRepository
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.preference.UserPreferenceManager
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ArticleTagViewModel : ViewModel() {

    sealed class Action {
        data class SearchArticles(val tagId: Int) : Action()
    }

    /**
     * Before the first result arrives, the defaults mean the list is loading and no search has
     * finished.
     */
    data class State(
        val isCalled: Boolean = false,
        val isLoading: Boolean = true,
        val articles: List<ResArticle> = emptyList()
    ) {
        /**
         * True only after a search has finished with no articles. The empty list at startup does
         * not count because isCalled is still false.
         */
        val isEmptyAndCalled get() = articles.isEmpty() && isCalled
    }

    private val state = MutableStateFlow(State())
    val uiState = state.asStateFlow()

    /**
     * A rendezvous channel with DROP_OLDEST holds one item, so send never suspends and a newer
     * request replaces one still waiting.
     */
    private val searchRequests = Channel<Action>(onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        searchRequests
            .receiveAsFlow()
            .mapLatest { request ->
                when (request) {
                    is Action.SearchArticles -> {
                        // The offset is the number of articles already loaded, so each request fetches the next page
                        ArticleRepository.searchArticles(null, request.tagId, uiState.value.articles.size)
                            .catch {
                                Logger.logException(it)
                                // A failed search marks the state as finished with an empty list,
                                // which drops any articles loaded before.
                                state.value = State(isCalled = true, isLoading = false, articles = emptyList())
                            }
                            .collect { articles ->
                                val isPremiumMember = UserPreferenceManager.getInstance().getBoolean(UserPreferenceKey.IS_PREMIUM_MEMBER)
                                val oldItems = uiState.value.articles
                                val newItems:List<ResArticle> = articles.map {
                                    // Each article takes the user's premium flag and is never
                                    // marked purchased.
                                    it.copy(isPremiumMember = isPremiumMember, isPurchased = false)
                                }
                                // For example, 20 loaded articles plus 10 fetched gives 30, and
                                // the next request then uses offset 30.
                                state.value = State(isCalled = true, isLoading = false, articles = oldItems + newItems)
                            }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun search(tagId: Int) {
        // Sending on viewModelScope ties the request to the view model's lifetime.
        viewModelScope.launch {
            searchRequests.send(Action.SearchArticles(tagId))
        }
    }
}
