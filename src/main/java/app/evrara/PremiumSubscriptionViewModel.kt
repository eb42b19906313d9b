/*
 * Drives the premium subscription screen: it loads the intro content and sends Play Billing
 * purchases to the server to verify a purchase or a restore. Public methods only queue an Action
 * on the actions channel, and the loop started in init takes each one and runs its flow. Results
 * reach the screen in two ways: the state flow carries the intro text, background image and
 * loading flag, and the effects flow carries one-off outcomes such as a success with its receipt
 * or an error dialog. Every branch first waits for an authentication token and then calls the
 * matching repository with it.
 */
package app.evrara

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.AuthRepository
import api.requests.PremiumRepository
import app.support.Logger
import com.android.billingclient.api.Purchase
import jp.welvalin.tokyocalendarandroid.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class PremiumSubscriptionViewModel : ViewModel() {

    /**
     * These defaults describe a screen with no content loaded. A successful fetch replaces every
     * field, while purchase and restore only flip isLoading on a copy.
     */
    data class State(
        val isCalled: Boolean = false,
        val isLoading: Boolean = false,
        val backgroundImagePath: String? = null,
        val buttonText: String = "",
        val descriptionTitle: String = "",
        val descriptionBody: String = ""
    )

    sealed class Event {
        /**
         * receipt is the purchase's originalJson as it was queued, not data from the verification
         * response.
         */
        data class SuccessPurchase(val receipt: String) : Event()
        data class SuccessRestore(val receipt: String) : Event()
        /**
         * messageRes is a string resource id for the dialog text, chosen per branch:
         * dialog_send_error for content, and error_iab_purchasing or error_iab_restore for the two
         * billing paths.
         */
        data class ShowErrorDialog(@StringRes val messageRes: Int) : Event()
    }

    sealed class Action {
        data object FetchContent : Action()
        data class PurchaseSubscription(val receipt: String, val signature: String) : Action()
        data class RestoreSubscription(val receipt: String, val signature: String) : Action()
    }

    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    private val _effects = MutableSharedFlow<Event>()
    val effects = _effects.asSharedFlow()

    /**
     * With the default capacity and DROP_OLDEST this channel keeps a single pending action, so
     * send never suspends and an unprocessed action is replaced by a newer one.
     */
    private val actions = Channel<Action>(onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        // Actions run one at a time: each branch collects its flow to completion before the next
        // action is taken.
        actions.receiveAsFlow()
            .onEach { action ->
                when (action) {
                    Action.FetchContent -> {
                        // transformLatest cancels a running intro request and starts a new one
                        // whenever the token flow emits a fresh token.
                        AuthRepository.authenticationTokenFlow()
                            .transformLatest { token ->
                                emitAll(PremiumRepository.fetchPremiumIntro(token))
                            }.catch {
                                Logger.logException(it)
                                // On failure the whole screen state resets, so isCalled returns to
                                // false.
                                _state.value = State()
                                // With no replay or buffer, emit waits for every current
                                // collector; with none collecting, the effect is dropped.
                                _effects.emit(Event.ShowErrorDialog(R.string.dialog_send_error))
                            }.collect {
                                // The state is built from scratch rather than copied, so every
                                // field comes from the latest intro response, and isCalled marks
                                // that one has arrived.
                                _state.value = State(
                                    isCalled = true,
                                    isLoading = false,
                                    backgroundImagePath = it.backgroundImagePath,
                                    buttonText = it.buttonText,
                                    descriptionTitle = it.descriptionTitle,
                                    descriptionBody = it.descriptionBody,
                                )
                            }
                    }
                    is Action.PurchaseSubscription -> {
                        AuthRepository.authenticationTokenFlow()
                            .transformLatest { token ->
                                emitAll(AuthRepository.verifyReceipt(token, action.receipt, action.signature))
                            }.onStart {
                                // onStart runs before the token is requested, so the loading flag
                                // stays up through the whole wait for the token and the
                                // verification.
                                _state.value = state.value.copy(isLoading = true)
                            }.onCompletion {
                                // onCompletion sits upstream of catch, so isLoading is cleared on
                                // success, failure and cancellation alike. On failure this happens
                                // before the error dialog is emitted.
                                _state.value = state.value.copy(isLoading = false)
                            }.catch {
                                Logger.logException(it)
                                _effects.emit(Event.ShowErrorDialog(R.string.error_iab_purchasing))
                            }.collect {
                                // One success effect for each value verifyReceipt emits, not just
                                // once per action.
                                _effects.emit(Event.SuccessPurchase(action.receipt))
                            }
                    }
                    is Action.RestoreSubscription -> {
                        // This is the same pipeline as a purchase, except that verification goes
                        // through verifyReceiptV2 and a failure shows the restore error text.
                        AuthRepository.authenticationTokenFlow()
                            .transformLatest { token ->
                                emitAll(AuthRepository.verifyReceiptV2(token, action.receipt, action.signature))
                            }.onStart {
                                _state.value = state.value.copy(isLoading = true)
                            }.onCompletion {
                                _state.value = state.value.copy(isLoading = false)
                            }.catch {
                                Logger.logException(it)
                                _effects.emit(Event.ShowErrorDialog(R.string.error_iab_restore))
                            }.collect {
                                _effects.emit(Event.SuccessRestore(action.receipt))
                            }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Nothing here checks isCalled, so each call fetches the intro again.
     */
    fun requestContent() {
        viewModelScope.launch {
            actions.send(Action.FetchContent)
        }
    }

    fun purchaseSubscription(purchase: Purchase) {
        viewModelScope.launch {
            // Play Billing's purchase JSON and its signature are passed on unchanged for server
            // verification.
            val r = purchase.originalJson
            val s = purchase.signature
            actions.send(Action.PurchaseSubscription(r, s))
        }
    }

    fun restoreSubscription(purchase: Purchase) {
        viewModelScope.launch {
            val r = purchase.originalJson
            val s = purchase.signature
            actions.send(Action.RestoreSubscription(r, s))
        }
    }

}
