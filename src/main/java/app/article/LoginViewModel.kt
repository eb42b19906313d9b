/*
 * Holds the login screen's form state and runs each login, sign-up and cart-count request one
 * after another. Public methods either edit the email and password fields in state directly or
 * queue a LoginAction on a channel. A single collector started in init passes each queued action
 * to handleAction, which validates input, runs the matching AuthRepository or CartRepository flow,
 * and toggles showProgress around it. Results reach the UI through two streams: state for form
 * fields, errors and the spinner, and events for one-off outcomes such as finishing, failures and
 * dialogs.
 */
package app.article

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.AuthRepository
import api.requests.CartRepository
import app.support.AppUtils
import app.support.CartTypes
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.User
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import preferences.AppPreferences
import app.support.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Only state, events and the public methods are meant for the UI; mutableState and mutableEvents
 * are internal so the inner handler classes below can write to them.
 */
class LoginViewModel : ViewModel() {
    internal val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()
    /**
     * With no replay or buffer, emit suspends until every current subscriber has taken the event,
     * and an event emitted while nobody collects is lost.
     */
    internal val mutableEvents = MutableSharedFlow<Event>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Default capacity with DROP_OLDEST gives a one-slot buffer: send never suspends, and an
     * action queued while another is still running is replaced by any newer one.
     */
    private val actions = Channel<LoginAction>(onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Collecting in viewModelScope ties the loop to the ViewModel's life, and onEach runs one
     * action at a time, so a slow sign-in delays everything queued behind it.
     */
    init {
        actions.receiveAsFlow()
            .onEach { action -> handleAction(action) }
            .launchIn(viewModelScope)
    }

    /**
     * Each branch reads current input from state, then collects its flow to completion before the
     * next action is taken from the channel.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun handleAction(action: LoginAction) {
        when (action) {
            is LoginAction.SignInEmail -> {
                // Both fields are validated before either result is checked, so the UI can show
                // both errors at once; an empty email with password "x" sets emailError to
                // error_email_required and leaves passwordError null.
                val email = state.value.email
                val emailError = validateEmail(email)

                val password = state.value.password
                val passwordError = validatePassword(password)
                if (emailError == null && passwordError == null) {
                    // flatMapLatest cancels an in-flight sign-in if the token flow emits again, so
                    // only the newest token's request can finish.
                    AuthRepository.authenticationTokenFlow()
                        .flatMapLatest { token -> AuthRepository.signInWithEmail(email, password, token) }
                        .onStart { mutableState.value = state.value.copy(showProgress = true) }
                        .onCompletion { mutableState.value = state.value.copy(showProgress = false) }
                        .catch { mutableEvents.emit(Event.LoginFailedEvent(CartTypes.CartType.EMAIL)) }
                        .collect { user -> ProcessUserLambda(this)(user) }
                } else {
                    // Input errors skip the network call entirely; the error ids stay in state
                    // until updateEmail or updatePassword clears them.
                    mutableState.value = state.value.copy(emailError = emailError, passwordError = passwordError)
                }
            }

            is LoginAction.SignUpEmail -> {
                val email = state.value.email
                val emailError = validateEmail(email)
                // Only the email is validated here, since this branch sends just the address.
                if (emailError != null) {
                    mutableState.value = state.value.copy(emailError = emailError)
                    return
                }

                // Clears a stale error before the request so it is not still showing while the
                // spinner is up.
                mutableState.value = state.value.copy(emailError = null)

                // The same email-sent dialog event is emitted whether the reset request succeeds
                // or fails.
                AuthRepository.requestPasswordReset(email)
                    .onStart { mutableState.value = state.value.copy(showProgress = true) }
                    .onCompletion { mutableState.value = state.value.copy(showProgress = false) }
                    .catch { mutableEvents.emit(Event.ShowEmailSendDialogEvent) }
                    .collect { mutableEvents.emit(Event.ShowEmailSendDialogEvent) }
            }

            is LoginAction.LogInApple -> {
                // onCompletion sits before catch, so the spinner is turned off before the error
                // event is emitted; a missing exception message is sent as an empty string.
                AuthRepository.authenticationTokenFlow()
                    .flatMapLatest { token ->
                        AuthRepository.signUpWithIdentity(token, action.idToken, action.firstName, action.lastName, action.isSignUp)
                    }
                    .onStart { mutableState.value = state.value.copy(showProgress = true) }
                    .onCompletion { mutableState.value = state.value.copy(showProgress = false) }
                    .catch { e -> mutableEvents.emit(Event.ShowAppleErrorDialogEvent(e.message ?: "")) }
                    .collect { user -> handleAppleUser(user, action) }
            }

            is LoginAction.LoginFacebook -> {
                // Facebook failures carry the FACEBOOK type so the UI can tell which provider
                // failed.
                AuthRepository.authenticationTokenFlow()
                    .flatMapLatest { token ->
                        AuthRepository.signInWithFacebook(token, action.fbId, action.accessToken, action.isSignUp)
                    }
                    .onStart { mutableState.value = state.value.copy(showProgress = true) }
                    .onCompletion { mutableState.value = state.value.copy(showProgress = false) }
                    .catch { mutableEvents.emit(Event.LoginFailedEvent(CartTypes.CartType.FACEBOOK)) }
                    .collect { user -> handleFacebookUser(user) }
            }

            is LoginAction.LoginGoogle -> {
                AuthRepository.authenticationTokenFlow()
                    .flatMapLatest { token -> AuthRepository.signInWithGoogle(token, action.idToken, action.isSignUp) }
                    .onStart { mutableState.value = state.value.copy(showProgress = true) }
                    .onCompletion { mutableState.value = state.value.copy(showProgress = false) }
                    .catch { mutableEvents.emit(Event.LoginFailedEvent(CartTypes.CartType.GOOGLE)) }
                    .collect { user -> GoogleUserHandler(this, action)(user) }
            }

            is LoginAction.LoginLine -> {
                AuthRepository.authenticationTokenFlow()
                    .flatMapLatest { token -> AuthRepository.signInWithLine(token, action.accessToken, action.isSignUp) }
                    .onStart { mutableState.value = state.value.copy(showProgress = true) }
                    .onCompletion { mutableState.value = state.value.copy(showProgress = false) }
                    .catch { mutableEvents.emit(Event.LoginFailedEvent(CartTypes.CartType.LINE)) }
                    .collect { user -> handleLineUser(user, action) }
            }

            is LoginAction.UpdateCartCount -> {
                val preferences = AppPreferences.getInstance()
                // Missing preferences fall back to member id 0 and an empty device id; neither is
                // checked before the request.
                val memberId = preferences.getInt(AppPreferences.PrefKey.MEMBER_ID, 0)
                val deviceId = preferences.getString(AppPreferences.PrefKey.DEVICE_ID, "")
                // The fetched count is not read here; success emits FinishEvent with the requested
                // type, while failure emits FinishEvent with a null type.
                CartRepository.instance.fetchCartCount(memberId, deviceId)
                    .onStart { mutableState.value = state.value.copy(showProgress = true) }
                    .onCompletion { mutableState.value = state.value.copy(showProgress = false) }
                    .catch { mutableEvents.emit(Event.FinishEvent()) }
                    .collect { mutableEvents.emit(Event.FinishEvent(action.type)) }
            }
        }
    }

    /**
     * Returns a string resource id for the error, or null when a non-empty password is present; no
     * length or content rules are applied.
     */
    private fun validatePassword(password: String): Int? {
        return if (TextUtils.isEmpty(password)) {
            R.string.error_password_required
        } else {
            null
        }
    }

    /**
     * The empty check comes first, so an empty email yields error_email_required rather than
     * error_invalid_email; format is checked only by AppUtils.isValidEmail.
     */
    private fun validateEmail(email: String): Int? {
        return if (TextUtils.isEmpty(email)) {
            R.string.error_email_required
        } else if (!AppUtils.isValidEmail(email)) {
            R.string.error_invalid_email
        } else {
            null
        }
    }

    /**
     * update applies the copy atomically, and clearing emailError on every edit hides the old
     * message as soon as the user types.
     */
    fun updateEmail(email: String) {
        mutableState.update { it.copy(email = email, emailError = null) }
    }

    fun updatePassword(password: String) {
        mutableState.update { it.copy(password = password, passwordError = null) }
    }

    // =========================================================================================
    // Actions
    // =========================================================================================

    fun signInWithApple(idToken: String, firstName: String, lastName: String, isSignUp: Boolean) {
        // send is a suspend function, so each action method launches a coroutine just to queue its
        // action; the call returns before the action runs.
        viewModelScope.launch { actions.send(LoginAction.LogInApple(idToken, firstName, lastName, isSignUp)) }
    }

    fun signInWithFacebook(fbId: String, accessToken: String, isSignUp: Boolean) {
        viewModelScope.launch { actions.send(LoginAction.LoginFacebook(fbId, accessToken, isSignUp)) }
    }

    fun signInWithGoogle(idToken: String, isSignUp: Boolean) {
        viewModelScope.launch { actions.send(LoginAction.LoginGoogle(idToken, isSignUp)) }
    }

    fun signInWithLine(accessToken: String, isSignUp: Boolean) {
        viewModelScope.launch { actions.send(LoginAction.LoginLine(accessToken, isSignUp)) }
    }

    fun signInWithEmail() {
        viewModelScope.launch { actions.send(LoginAction.SignInEmail) }
    }

    fun signUpWithEmail() {
        viewModelScope.launch { actions.send(LoginAction.SignUpEmail) }
    }

    fun updateCartCount(type: CartTypes.CartType) {
        viewModelScope.launch { actions.send(LoginAction.UpdateCartCount(type)) }
    }

    // =========================================================================================
    // MVVM
    // =========================================================================================

    data class State(
        val showProgress: Boolean = false,
        val email: String = "",
        val password: String = "",
        val emailError: Int? = null,
        val passwordError: Int? = null
    )

    /**
     * Each variant carries only what its branch in handleAction needs; the email variants carry
     * nothing because they read email and password from state.
     */
    sealed class LoginAction {
        data class LogInApple(val idToken: String, val firstName: String, val lastName: String, val isSignUp: Boolean) : LoginAction()
        data class LoginFacebook(val fbId: String, val accessToken: String, val isSignUp: Boolean) : LoginAction()
        data class LoginGoogle(val idToken: String, val isSignUp: Boolean) : LoginAction()
        data class LoginLine(val accessToken: String, val isSignUp: Boolean) : LoginAction()
        data object SignInEmail : LoginAction()
        data object SignUpEmail : LoginAction()
        data class UpdateCartCount(val type: CartTypes.CartType) : LoginAction()
    }

    /**
     * One-shot outcomes for the UI; unlike State, they are not kept for later collectors.
     */
    sealed class Event {
        data class FinishEvent(val type: CartTypes.CartType? = null) : Event()
        data class LoginFailedEvent(val type: CartTypes.CartType) : Event()
        data class LoginSuccessEvent(val type: CartTypes.CartType, val user: User) : Event()
        data class RegisterLineEvent(val userAppToken: String) : Event()
        data class ShowAppleErrorDialogEvent(val errorMessage: String) : Event()
        data object ShowEmailSendDialogEvent : Event()
    }

    /**
     * Turns off the spinner and ignores both the collector and the exception it is given.
     */
    internal inner class ClearLoadingOnError2 {
        suspend fun handle(collector: FlowCollector<*>, cause: Throwable) {
            mutableState.value = state.value.copy(
                showProgress = false
            )
        }
    }
    /**
     * Logs the exception before emitting an EMAIL login failure, so the error is recorded even if
     * no one is collecting events.
     */
    internal inner class SendEmailOnError {
        suspend fun handle(collector: FlowCollector<*>, cause: Throwable) {
            Logger.logException(cause)
            mutableEvents.emit(Event.LoginFailedEvent(CartTypes.CartType.EMAIL))
        }
    }
    /**
     * Emits the email-sent dialog event and ignores the Unit value it is given.
     */
    internal inner class RefreshOnStart {
        suspend fun execute(value: Unit) {
            mutableEvents.emit(Event.ShowEmailSendDialogEvent)
        }
    }
    /**
     * Turns the spinner on through the same copy-on-value write used in handleAction and ignores
     * the collector.
     */
    internal inner class SetLoadingOnStart {
        suspend fun execute(collector: FlowCollector<*>) {
            mutableState.value = state.value.copy(
                showProgress = true
            )
        }
    }
}
