/*
 * Loads the user's coin balance and a paged coin history, and exposes them as a read-only state
 * flow. fetchCoinHistories sends an action into a channel. A loop started in init takes each
 * action, fetches the user and purchased contents for the current authentication token, and
 * appends the results to the state. The inner collect suspends inside onEach, so actions are
 * handled one at a time.
 */
package jp.welvalin.tokyocalendarandroid.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.AuthRepository
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.api.response.CoinHistory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

class CoinHistoryViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(State())
    val uiState: StateFlow<State> = mutableState.asStateFlow()

    /**
     * This is the default rendezvous channel, so send suspends until the init loop receives the
     * action.
     */
    private val actions = Channel<CoinHistoryAction>()

    init {
        actions
            .receiveAsFlow()
            .onEach { action ->
                when (action) {
                    is CoinHistoryAction.FetchCoinHistories -> {
                        // The reset has to come before the list size is read below, so a refresh
                        // requests from offset 0.
                        if (action.isRefresh) mutableState.value = State()
                        // transformLatest cancels a fetch that is still running when a new token
                        // is emitted.
                        AuthRepository
                            .authenticationTokenFlow()
                            .transformLatest { authenticationToken ->
                                val userFlow = AuthRepository.fetchUser(authenticationToken)
                                // The current list length acts as the offset: with 20 histories
                                // loaded, the next request passes 20.
                                val contentsFlow = AuthRepository.fetchPurchasedContents(
                                    authenticationToken,
                                    uiState.value.coinHistories.size
                                )
                                // zip emits one pair per user and contents value and stops when
                                // the shorter flow ends.
                                emitAll(userFlow.zip(contentsFlow, ::Pair))
                            }
                            .catch { error ->
                                Logger.logException(error)
                                // This replaces the whole state and drops the coins and histories
                                // loaded before.
                                mutableState.value = State(isError = true)
                            }
                            .collect { (user, histories) ->
                                mutableState.value = mutableState.value.copy(
                                    isCalled = true,
                                    paidCoin = user.stockCoin.paid,
                                    freeCoin = user.stockCoin.free,
                                    coinHistories = mutableState.value.coinHistories + histories
                                )
                            }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun fetchCoinHistories(isRefresh: Boolean = false) {
        // The send runs in a launched coroutine because it can suspend, so the caller returns at
        // once.
        viewModelScope.launch { actions.send(CoinHistoryAction.FetchCoinHistories(isRefresh)) }
    }

    /**
     * isCalled stays false until the first successful result arrives.
     */
    data class State(
        val isCalled: Boolean = false,
        val isError: Boolean = false,
        val paidCoin: Int = 0,
        val freeCoin: Int = 0,
        val coinHistories: List<CoinHistory> = emptyList()
    )

    sealed class CoinHistoryAction {
        data class FetchCoinHistories(val isRefresh: Boolean): CoinHistoryAction()
    }
}
