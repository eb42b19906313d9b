/*
 * Keeps a paged list of ranked articles as an observable UI state and marks each article as
 * purchased and premium-visible. A public call queues a fetch action on a channel. One collector
 * in init turns each action into a combined request for the feed and the purchase statuses, then
 * appends the results to the state. Two further collectors watch premium membership and all
 * purchase statuses, and rewrite the flags on articles that are already loaded.
 */
package jp.welvalin.tokyocalendarandroid.fragments.premium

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
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ArticleViewModel : ViewModel() {

    /**
     * isCalled turns true after the first successful page, and articles only grows by appending.
     */
    data class State(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val isCalled: Boolean = false,
        val articles: List<ResArticle> = emptyList()
    ) {
        /**
         * True only after a load that succeeded but returned nothing; for example, isCalled true,
         * isError false and zero articles gives true.
         */
        val needsFetch: Boolean get() = articles.isEmpty() && isCalled && !isError
    }

    sealed class ViewAction {
        data object FetchArticles : ViewAction()
    }

    private val _uiState = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState.asStateFlow()
    /**
     * In kotlinx.coroutines, rendezvous capacity with DROP_OLDEST builds a one-slot buffer that
     * keeps the newest action, so send never suspends and an unhandled request is replaced rather
     * than queued.
     */
    private val actionChannel = Channel<ViewAction>(capacity = Channel.RENDEZVOUS, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        val preferenceManager = UserPreferenceManager.getInstance()

        preferenceManager.getPremiumMemberFlow().onEach { isPremiumMember ->
            val currentState = _uiState.value
            // Rewrites only the premium flag on the existing list, so no refetch is needed when
            // membership changes.
            val updatedArticles = currentState.articles.map { it.copy(isPremiumMember = isPremiumMember) }
            _uiState.emit(currentState.copy(articles = updatedArticles))
        }.launchIn(viewModelScope)

        val contentRepository = PurchaseStore.getInstance()
        // Matches on both the id, compared as a string, and the content type, so a purchased
        // non-article with the same number is not counted.
        contentRepository.allContents.onEach  { statusList ->
            if (_uiState.value.articles.isNotEmpty()) {
                _uiState.update { currentState ->
                    currentState.copy(
                        articles = currentState.articles.map { article ->
                            article.copy(isPurchased = statusList.any { it.contentId.toString() == article.id && it.toContentEnum() == ArticleType.ARTICLE })
                        }
                    )
                }
            }
        }.launchIn(viewModelScope)

        // ViewActionの処理
        actionChannel.receiveAsFlow().onEach { action ->
            when(action) {
                // The page offset is the number of articles already held; with 20 loaded, the next
                // request asks for 20 starting at 20.
                ViewAction.FetchArticles -> {
                    val currentState = _uiState.value
                    // The loading flag is shown only before the first successful page, not for
                    // later pages.
                    if (!currentState.isCalled) {
                        _uiState.emit(currentState.copy(isLoading = true))
                    }
                    // 記事 + お気に入りを combine して1回collectする
                    combine(
                        ArticleRepository.getRankedFeed(20, currentState.articles.size),
                        PurchaseStore.getInstance().observeByType(ArticleType.ARTICLE)
                    ) { articles, contentStatusList ->
                        articles to contentStatusList
                    }
                        .catch { e ->
                            Logger.logException(e)
                            // Keeps the loaded articles and marks the error; isError keeps
                            // needsFetch false.
                            _uiState.emit(_uiState.value.copy(isLoading = false, isError = true))
                        }
                        .collect { (articles, contentStatusList) ->
                            val isPremiumMember = UserPreferenceManager.getInstance().getBoolean(UserPreferenceManager.UserPreferenceKey.IS_PREMIUM_MEMBER)
                            val currentState = _uiState.value
                            // Null entries are dropped, and the id check alone is enough here
                            // because the status list is already limited to the article type.
                            val newArticles = articles.filterNotNull().map { article ->
                                article.copy(
                                    isPurchased = contentStatusList.any{ it.contentId.toString() == article.id },
                                    isPremiumMember = isPremiumMember
                                )
                            }
                            // The state is read again at this point rather than reusing the
                            // snapshot taken before the request.
                            _uiState.emit(currentState.copy(isLoading = false, isCalled = true, articles = currentState.articles + newArticles))
                        }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * 記事一覧のFetch関数
     */
    fun fetchArticles() {
        // Launching a coroutine lets the caller stay non-suspending while send runs inside the
        // view model's scope.
        viewModelScope.launch {
            actionChannel.send(ViewAction.FetchArticles)
        }
    }
}
