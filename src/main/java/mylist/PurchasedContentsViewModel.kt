/*
 * Holds the purchased-contents screen state and loads it page by page. Calls to
 * fetchPurchasedContents queue actions on a channel, and the init loop handles them one at a time.
 * Each fetch reads the current list size as the page offset, marks the received articles as
 * purchased, and appends them to the list. Loading and error flags in the same state are updated
 * along the way.
 */
package mylist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.AuthRepository
import api.requests.TokenedListRepository
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.api.response.ContentGroup
import jp.welvalin.tokyocalendarandroid.models.api.response.MyListPurchasedContent
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 購入済みコンテンツの取得状態を保持する [ViewModel]。
 *
 * @property state 画面UIが収集する状態の書き込み側。
 * @property actions 購入済みコンテンツ取得アクションのキュー。
 */
class PurchasedContentsViewModel : ViewModel() {
    /**
     * Starts as an empty, not-yet-called state; every later change goes through this flow.
     */
    private val state = MutableStateFlow<UiState>(UiState())
    /** 購入済みコンテンツ画面が収集するUI状態。 */
    val uiState = state.asStateFlow()

    /**
     * Rendezvous channel, so a send suspends until the init loop takes the action.
     */
    private val actions = Channel<Action>()

    sealed class Action {
        data class FetchPurchasedContents(val isRefresh: Boolean) : Action()
    }

    /**
     * The fetch is collected inside onEach, so the next action is received only after the current
     * token flow finishes.
     */
    init {
        actions
            .receiveAsFlow()
            .onEach {
                when (it) {
                    is Action.FetchPurchasedContents -> {
                        // A refresh clears the list first, so the offset below restarts at 0.
                        if (it.isRefresh) state.value = UiState()
                        AuthRepository.authenticationTokenFlow()
                            .transformLatest { token ->
                                // 取得済み件数を起点に50件ずつ取得する
                                val nextPage = uiState.value.purchasedContents.size
                                // The offset is the number of items already held, e.g. 100 loaded
                                // items fetch items 100 to 149. Through transformLatest, a new
                                // token cancels the fetch still running for the previous one.
                                emitAll(TokenedListRepository.fetchPage(token, nextPage, 50))
                            }
                            .onStart {
                                state.update { it.copy(isLoading = true) }
                            }
                            .onCompletion {
                                state.update { it.copy(isLoading = false) }
                            }
                            .catch { error ->
                                Logger.logException(error)
                                // The whole state is replaced, which drops any loaded items and
                                // resets isCalled.
                                state.value = UiState(isError = true)
                            }
                            .collect { newItems ->
                                state.update { current ->
                                    val copiedItems = newItems.map {
                                        // Null content or a null article is kept as null; only
                                        // existing articles get isPurchased set.
                                        it.copy(
                                            content = it.content?.copy(
                                                article = it.content.article?.copy(isPurchased = true)
                                            )
                                        )
                                    }
                                    // Pages are appended in arrival order and are never merged by
                                    // identity.
                                    current.copy(isCalled = true, purchasedContents = current.purchasedContents + copiedItems)
                                }
                            }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * 購入済みコンテンツ画面に表示する取得状態。
     *
     * @property purchasedContents 画面に表示する購入済みコンテンツ一覧。
     */
    data class UiState(
        private val isCalled: Boolean = false,
        private val isLoading: Boolean = false,
        private val isError: Boolean = false,

        val purchasedContents: List<MyListPurchasedContent> = listOf(),
    ) {
        /** 取得済みでエラーがなく結果が0件なら `true`。 */
        fun isEmptyResult() = purchasedContents.isEmpty() && isCalled && !isError
        fun isError() = isError
        fun isLoading() = isLoading
    }

    fun fetchPurchasedContents(isRefresh: Boolean = false) {
        // Sending happens in a coroutine, so callers return at once while the send waits for the
        // loop.
        viewModelScope.launch {
            actions.send(Action.FetchPurchasedContents(isRefresh))
        }
    }

    companion object

}
