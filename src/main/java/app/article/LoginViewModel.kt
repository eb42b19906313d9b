package app.article

import app.support.CartTypes
import app.support.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoginViewModel {
    private val mutableState = MutableStateFlow(UiState())
    /**
     * Read-only view, so only this class changes state.
     */
    val state: StateFlow<UiState> = mutableState.asStateFlow()
    /**
     * No replay or buffer: emit suspends until every current collector takes the event, and events
     * sent with no collector are dropped.
     */
    private val mutableEvents = MutableSharedFlow<UiEvent>()

    internal inner class ClearLoadingOnError2 {
        suspend fun handle(collector: FlowCollector<*>, cause: Throwable) {
            mutableState.value = state.value.copy(
                showProgress = false
            )
        }
    }
    internal inner class SendEmailOnError {
        suspend fun handle(collector: FlowCollector<*>, cause: Throwable) {
            Logger.logException(cause)
            // The cause is only logged; collectors get just the EMAIL cart type.
            mutableEvents.emit(UiEvent.LoginFailedEvent(CartTypes.CartType.EMAIL))
        }
    }
    internal inner class RefreshOnStart {
        suspend fun execute(value: Unit) {
            mutableEvents.emit(UiEvent.ShowEmailSendDialogEvent)
        }
    }
    internal inner class SetLoadingOnStart {
        suspend fun execute(collector: FlowCollector<*>) {
            mutableState.value = state.value.copy(
                showProgress = true
            )
        }
    }
}
