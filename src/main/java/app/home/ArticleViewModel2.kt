/*
 * Keeps a growing list of feed articles as a StateFlow and appends a new page on each fetch
 * request, keeping each article's premium and purchased flags current. The init block starts three
 * collectors on viewModelScope. One rewrites isPremiumMember when the premium preference flow
 * emits, and one rewrites isPurchased when purchases change. The third handles requests that
 * requestFetch sends through a channel, finishing one collect before taking the next. Each fetch
 * uses the current list size as its offset.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ArticleRepository
import app.preference.UserPreferenceManager
import app.purchase.PurchaseStore
import app.support.ArticleType
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ArticleViewModel2: ViewModel() {

    sealed class ArticleAction {
        data object FetchNewArticle : ArticleAction()
    }

    data class ViewState(
        val isCalled: Boolean = false,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val articles: List<ResArticle> = emptyList(),
    ) {
        /**
         * True only after a fetch succeeded with nothing loaded: isCalled true, isError false and
         * an empty list. Before the first fetch isCalled is false, so this is false.
         */
        val isEmptyResult: Boolean
            get() = articles.isEmpty() && isCalled && !isError
    }

    private val _uiState = MutableStateFlow(ViewState())
    val uiState = _uiState.asStateFlow()
    /**
     * With no capacity given, send suspends until the collector receives, which is why
     * requestFetch sends from a launched coroutine.
     */
    private val fetchRequests = Channel<ArticleAction>()

    init {
        UserPreferenceManager.getInstance().getPremiumMemberFlow().onEach { premiumMember ->
            _uiState.update {
                it.copy(
                    articles = it.articles.map { article ->
                        article.copy(isPremiumMember = premiumMember)
                    }
                )
            }
        }.launchIn(scope = viewModelScope)

        PurchaseStore.getInstance().allContents.onEach { purchases ->
            if (_uiState.value.articles.isEmpty()) return@onEach
            _uiState.update {
                it.copy(
                    articles = it.articles.map { article ->
                        val isPurchased = purchases.any { purchase ->
                            purchase.contentId.toString() == article.id && purchase.toContentEnum() == ArticleType.ARTICLE
                        }
                        article.copy(isPurchased = isPurchased)
                    }
                )
            }
        }.launchIn(scope = viewModelScope)

        fetchRequests
            .receiveAsFlow()
            .onEach { request ->
                when (request) {
                    ArticleAction.FetchNewArticle -> {
                        combine(
                            ArticleRepository.getRecentFeed(_uiState.value.articles.size),
                            PurchaseStore.getInstance().observeByType(contentType = ArticleType.ARTICLE)
                        ) { articles, purchasedArticles ->
                            articles to purchasedArticles
                        }.onStart {
                            _uiState.update { viewState ->
                                viewState.copy(isLoading = true)
                            }
                        }.onCompletion {
                            _uiState.update { viewState ->
                                viewState.copy(isLoading = false)
                            }
                        }.catch {
                            Logger.logException(it)
                            // Replaces the whole state, dropping loaded articles and isCalled. The
                            // next fetch then starts again at offset 0.
                            _uiState.value = ViewState(isError = true)
                        }.collect { (articles, purchasedArticles) ->
                            val premiumMember = UserPreferenceManager.getInstance()
                                .getBoolean(UserPreferenceManager.UserPreferenceKey.IS_PREMIUM_MEMBER)
                            // The page is appended, so 20 loaded plus 10 fetched gives 30, and the
                            // next request asks from offset 30. The premium flag is read once from
                            // preferences, not from the flow.
                            val updatedArticles = _uiState.value.articles + articles.filterNotNull().map { article ->
                                val isPurchased = purchasedArticles.any {
                                    // Only ids are compared, because observeByType was asked for
                                    // ARTICLE content.
                                    it.contentId.toString() == article.id
                                }
                                article.copy(
                                    isPremiumMember = premiumMember,
                                    isPurchased = isPurchased
                                )
                            }
                            // Writing a fresh ViewState also clears isError and isLoading.
                            _uiState.value = ViewState(
                                isCalled = true,
                                articles = updatedArticles
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun requestFetch() {
        viewModelScope.launch {
            fetchRequests.send(ArticleAction.FetchNewArticle)
        }
    }
}
