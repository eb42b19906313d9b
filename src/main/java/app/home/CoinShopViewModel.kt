/*
 * Drives a coin shop screen: public calls queue an Action on a channel, one collector in
 * viewModelScope handles each action in turn, and results land either in the State flow or as
 * one-shot Results on a shared flow. Every handler first collects the authentication token flow
 * and, through transformLatest, restarts its repository calls when a new token arrives. All four
 * handlers set isLoading when they start and clear it when they finish. User and coin failures
 * replace the state with an error state, while receipt failures go out as Results.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.AuthRepository
import api.requests.PurchaseRepository
import app.support.CartTypes
import com.android.billingclient.api.Purchase
import jp.welvalin.tokyocalendarandroid.models.UserResponse
import jp.welvalin.tokyocalendarandroid.models.api.response.ConsumableProduct
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class CoinShopViewModel : ViewModel() {

    /**
     * Handlers mostly update this with copy so untouched fields survive; a FetchCoins success and
     * the error paths build a new State from defaults instead.
     */
    private val mutableState = MutableStateFlow(State())

    val state = mutableState.asStateFlow()

    /**
     * With no replay and no buffer, emit waits until current subscribers take the value, and a
     * Result emitted while nobody collects is lost.
     */
    private val mutableResults = MutableSharedFlow<Result>()
    val results = mutableResults.asSharedFlow()

    /**
     * RENDEZVOUS with DROP_OLDEST gives a one-slot buffer, so send never suspends, and an action
     * still waiting when a newer one is sent is dropped.
     */
    val actions = Channel<Action>(capacity = Channel.RENDEZVOUS, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        // onEach runs handlers one at a time, so the next action is received only after the
        // current handler's collect returns.
        actions.receiveAsFlow().onEach { action ->
            when (action) {
                Action.UpdateUserInfo -> {
                    // transformLatest cancels the fetch for an older token when a new token is
                    // emitted, then fetches again with the new one.
                    AuthRepository.authenticationTokenFlow().transformLatest { authToken ->
                        emitAll(AuthRepository.fetchUser(authToken))
                    }.onStart {
                        mutableState.value = state.value.copy(isLoading = true)
                    }.onCompletion {
                        mutableState.value = state.value.copy(isLoading = false)
                    }.catch {
                        // Replaces the whole state, so name, coins, products and isCalled fall
                        // back to defaults; onCompletion sits upstream and has already cleared
                        // isLoading.
                        mutableState.value = State(isError = true)
                    }.collect { fetchUserResponse: UserResponse ->
                        mutableState.value =
                            state.value.copy(
                                isLogin = CartTypes.isLoggedIn(),
                                userName = fetchUserResponse.userInfo.name.orEmpty(),
                                freeCoin = fetchUserResponse.stockCoin.free,
                                paidCoin = fetchUserResponse.stockCoin.paid
                            )
                    }
                }

                // combine pairs values only after both flows have emitted once, then on every
                // later emission it uses the other side's latest value; for example, user U1 then
                // products P1 gives (U1, P1), and a later P2 gives (U1, P2).
                Action.FetchCoins -> {
                    AuthRepository.authenticationTokenFlow().transformLatest { authToken ->
                        emitAll(
                            combine(
                                AuthRepository.fetchUser(authToken),
                                PurchaseRepository.observeData()
                            ) { fetchUserResponse, productList ->
                                fetchUserResponse to productList
                            }
                        )
                    }.onStart {
                        mutableState.value = state.value.copy(isLoading = true)
                    }.onCompletion {
                        mutableState.value = state.value.copy(isLoading = false)
                    }.catch {
                        mutableState.value = State(isError = true)
                    }.collect { (fetchUserResponse: UserResponse, productList: List<ConsumableProduct>) ->
                        mutableState.value = State(
                            isCalled = true,
                            isLoading = false,
                            isError = false,
                            isLogin = CartTypes.isLoggedIn(),
                            userName = fetchUserResponse.userInfo.name.orEmpty(),
                            freeCoin = fetchUserResponse.stockCoin.free,
                            paidCoin = fetchUserResponse.stockCoin.paid,
                            productList = productList
                        )
                    }
                }

                is Action.GrantCoin -> {
                    // Each emission of verifyReceipt yields one GrantCoinSuccess with the caller's
                    // id; State never records the outcome.
                    AuthRepository.authenticationTokenFlow().transformLatest { authToken ->
                        emitAll(
                            PurchaseRepository.verifyReceipt(
                                authToken,
                                action.purchase.originalJson,
                                action.purchase.signature,
                                action.id
                            )
                        )
                    }.onStart {
                        mutableState.value = state.value.copy(isLoading = true)
                    }.onCompletion {
                        mutableState.value = state.value.copy(isLoading = false)
                    }.catch {
                        // Carries the original purchase and id so collectors of results can tell
                        // which purchase failed.
                        mutableResults.emit(
                            Result.GrantCoinFailure(
                                purchase = action.purchase,
                                id = action.id
                            )
                        )
                    }.collect {
                        mutableResults.emit(Result.GrantCoinSuccess(action.id))
                    }
                }

                is Action.RestoreGrantedCoin -> {
                    // Builds one verifyReceipt flow per purchase, each with a null id.
                    AuthRepository.authenticationTokenFlow().transformLatest { authToken ->
                        val tokens = action.purchases.map { purchase: Purchase ->
                            PurchaseRepository.verifyReceipt(
                                authToken,
                                purchase.originalJson,
                                purchase.signature,
                                null
                            )
                        }
                        // combine over the list emits only once every verification has emitted at
                        // least once, so a single success stands for the whole batch; an exception
                        // in any one flow ends the batch in catch with no result.
                        emitAll(combine(tokens) {})
                    }.onStart {
                        mutableState.value = state.value.copy(isLoading = true)
                    }.onCompletion {
                        mutableState.value = state.value.copy(isLoading = false)
                    }.catch {
                        // Failures while restoring are ignored.
                    }.collect {
                        // The null id makes this indistinguishable from a grantCoin call made
                        // without preferenceId.
                        mutableResults.emit(Result.GrantCoinSuccess(null))
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Launches a coroutine so callers need not suspend; send returns at once because of the
     * channel's one-slot buffer.
     */
    fun updateUserInfo() {
        viewModelScope.launch {
            actions.send(Action.UpdateUserInfo)
        }
    }

    fun fetchCoins() {
        viewModelScope.launch {
            actions.send(Action.FetchCoins)
        }
    }

    /**
     * preferenceId is passed to verifyReceipt as the id and echoed back in either Result.
     */
    fun grantCoin(purchase: Purchase, preferenceId: Int? = null) {
        viewModelScope.launch {
            actions.send(Action.GrantCoin(purchase, preferenceId))
        }
    }

    /**
     * The whole list travels as one action and is verified as one batch.
     */
    fun restoreGrantedCoins(purchases: List<Purchase>) {
        viewModelScope.launch {
            actions.send(Action.RestoreGrantedCoin(purchases))
        }
    }

    sealed class Action {
        data object UpdateUserInfo : Action()
        data object FetchCoins : Action()

        data class GrantCoin(val purchase: Purchase, val id: Int?) : Action()

        data class RestoreGrantedCoin(val purchases: List<Purchase>) : Action()
    }

    /**
     * Only GrantCoin and RestoreGrantedCoin produce Results; the other actions report through
     * State.
     */
    sealed class Result {
        data class GrantCoinSuccess(val consumableProductPreferenceId: Int?) : Result()
        data class GrantCoinFailure(val purchase: Purchase, val id: Int?) : Result()
    }

    /**
     * isCalled becomes true only on a FetchCoins success, and later copies keep it; isError is set
     * only by the UpdateUserInfo and FetchCoins failure paths and is cleared by the next
     * FetchCoins success.
     */
    data class State(
        val isCalled: Boolean = false,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val isLogin: Boolean = false,
        val userName: String = "",
        val freeCoin: Int = 0,
        val paidCoin: Int = 0,
        val productList: List<ConsumableProduct> = listOf()
    )
}
