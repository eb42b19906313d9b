/*
 * Serves the tag suggestion list as a StateFlow of State, fed by fetch requests that fetchTags
 * queues on a channel. A collector started in init takes those requests one at a time, calls
 * ArticleRepository.getSuggestions and replaces the whole State with loading, error or tag
 * results, so observers only ever read uiState.
 */
package app.articlesearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ArticleRepository
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.ArticleTag
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TagViewModel: ViewModel() {

    private val _uiState = MutableStateFlow((State()))
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    /**
     * With the default capacity, DROP_OLDEST gives a one-slot buffer where send never suspends, so
     * requests made while a fetch is running collapse into the newest one.
     */
    private val requestChannel = Channel<TagAction>(
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        requestChannel
            .receiveAsFlow()
            .onEach { request ->
                when (request) {
                    is TagAction.FetchTags -> {
                        // A non-refresh request leaves the current State, tags included, on screen
                        // until the result arrives.
                        if (request.isRefresh) {
                            // リロード指定の場合のみ、ローディングを開始
                            _uiState.value = State(isLoading = true)
                        }

                        ArticleRepository.getSuggestions()
                            .catch {
                                // After an error the inner flow ends but onEach returns normally,
                                // so the collector keeps serving later requests; the error State
                                // also empties tags.
                                Logger.logException(it)

                                // エラーを反映
                                _uiState.value = State(isLoading = false, isError = true)
                            }
                            .collect { tags ->
                                // 一覧を反映
                                _uiState.value = State(isLoading = false, isError = false, tags =  tags)
                            }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    // 処理要求
    fun fetchTags(isRefresh: Boolean = false) {
        viewModelScope.launch {
            // リクエストを登録
            requestChannel.send(TagAction.FetchTags(isRefresh = isRefresh))
        }
    }

    // 状態（結果）
    data class State(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val tags: List<ArticleTag> = emptyList()
    )

    // リクエスト定義
    sealed class TagAction {
        data class FetchTags(val isRefresh: Boolean): TagAction()
    }
}
