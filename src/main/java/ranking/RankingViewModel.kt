/*
 * Holds the paginated ranking list as a StateFlow and feeds it from three collectors started in
 * init. Screens call fetchRanking, which queues a FetchRankingItems action on a channel. A single
 * collector handles these actions one at a time. It computes the page offset and stops paging once
 * the limit is reached; otherwise it combines the repository response with the ARTICLE bookmarks
 * into a new State. The other two collectors keep isPremiumMember and isPurchased on already
 * loaded articles in step with the premium flag and the purchase store.
 */
package ranking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.RankingRepository
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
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
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Backs the ranking list. Pages are appended until the loaded set reaches the reported total
 *  or 100 items; after that a fetch request only resets isCalled. */
class RankingViewModel : ViewModel() {

    /**
     * The only action; the when in init has a single branch, for this type.
     */
    sealed class RankingAction {
        /**
         * @param isRefresh true to reload from the first page instead of appending
         * at `offset = articles.size`
         */
        data class FetchRankingItems(
            val rankingType: String,
            val categoryId: Int,
            val isRefresh: Boolean
        ) : RankingAction()
    }

    /**
     * Immutable snapshot that is replaced on each update; articles holds every page loaded so far,
     * and total is the count reported by the last response.
     */
    data class State(
        val isCalled: Boolean = false,
        val isError: Boolean = false,
        val total: Int = 0,
        val articles: List<ResArticle> = emptyList()
    ) {
        /** True when a call has completed without error and reported no items. */
        val isInitialLoading: Boolean
            get() = isCalled && !isError && total == 0
    }

    private val _uiState = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    /**
     * DROP_LATEST with the default capacity gives a one-slot buffer, so while an action is being
     * handled at most one more waits and later sends are dropped instead of suspending.
     */
    private val requests = Channel<RankingAction>(onBufferOverflow = BufferOverflow.DROP_LATEST)

    init {
        // Whenever the premium flag emits, every loaded article is copied with the new
        // isPremiumMember; an empty list stays empty.
        UserPreferenceManager.getInstance().getPremiumMemberFlow()
            .onEach { isPremium ->
                _uiState.value = _uiState.value.let { state ->
                    state.copy(articles = state.articles.map { it.copy(isPremiumMember = isPremium) })
                }
            }.launchIn(viewModelScope)

        PurchaseStore.getInstance().allContents
            .onEach { bookmarks ->
                if (_uiState.value.articles.isNotEmpty()) {
                    // Runs only when articles are loaded; isPurchased is recomputed for each one,
                    // so an article that leaves the store flips back to false.
                    _uiState.update { state ->
                        state.copy(articles = state.articles.map { article ->
                            // Match on both content id and content type, so an id shared
                            // across content types can't flip isPurchased
                            val isBookmarked = bookmarks.any {
                                it.contentId.toString() == article.id &&
                                    it.toContentEnum() == ArticleType.ARTICLE
                            }
                            article.copy(isPurchased = isBookmarked)
                        })
                    }
                }
            }.launchIn(viewModelScope)

        requests.receiveAsFlow()
            .onEach { action ->
                when (action) {
                    is RankingAction.FetchRankingItems -> {
                        // Example: with 20 articles loaded and isRefresh false, offset is 20 and
                        // the new page is appended after those 20; a refresh uses offset 0 and
                        // starts from an empty list.
                        val offset = if (action.isRefresh) 0 else _uiState.value.articles.size
                        val currentArticles = if (action.isRefresh) emptyList() else _uiState.value.articles
                        val state = _uiState.value
                        // Example: with total 30, 30 articles loaded and no error, a non-refresh
                        // request takes this branch and makes no network call. After an error
                        // isError is true, so the next request always fetches.
                        if (state.isCalled && !state.isError && (currentArticles.size >= state.total || currentArticles.size >= 100)) {
                            _uiState.value = state.copy(isCalled = false)
                            return@onEach
                        }
                        RankingRepository
                            .fetchRanking(action.rankingType, action.categoryId, offset)
                            .combine(PurchaseStore.getInstance().observeByType(ArticleType.ARTICLE)) { res, bookmarks ->
                                Pair(res, bookmarks)
                            }
                            .onStart {
                                // Clears isCalled before the response arrives, so isInitialLoading
                                // reads false while a page is loading.
                                _uiState.value = _uiState.value.copy(isCalled = false)
                            }
                            .catch {
                                Logger.logException(it)
                                // A failure discards the loaded articles and total, leaving an
                                // empty state flagged as an error.
                                _uiState.value = State(isCalled = true, isError = true)
                            }
                            .collect { (res, bookmarks) ->
                                val isPremium = UserPreferenceManager.getInstance().getBoolean(UserPreferenceKey.IS_PREMIUM_MEMBER)
                                // Each emission of the combined flow, including a later bookmark
                                // change, rebuilds the list from the articles captured when the
                                // request was handled plus this page.
                                _uiState.value = State(
                                    isCalled = true,
                                    isError = false,
                                    total = res.total,
                                    articles = currentArticles + res.data.mapNotNull { wrapper ->
                                        wrapper.article?.let { article ->
                                            val isBookmarked = bookmarks.any { it.contentId.toString() == article.id }
                                            // Wrappers with no article are dropped, so the next
                                            // offset counts only kept items; bookmarks here come
                                            // from observeByType(ArticleType.ARTICLE) and are
                                            // matched by id alone.
                                            article.copy(isPremiumMember = isPremium, isPurchased = isBookmarked)
                                        }
                                    }
                                )
                            }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * With the default isRefresh of false the next page is appended; passing true reloads from
     * offset zero.
     */
    fun fetchRanking(
        rankingType: String,
        categoryId: Int,
        isRefresh: Boolean = false
    ) {
        // Channel.send suspends, so the request is sent from a coroutine.
        viewModelScope.launch {
            requests.send(
                RankingAction.FetchRankingItems(
                    rankingType = rankingType,
                    categoryId = categoryId,
                    isRefresh = isRefresh
                )
            )
        }
    }
}
