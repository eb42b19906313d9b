package app.article

import app.support.CartTypes
import app.support.Logger
import kotlinx.coroutines.flow.FlowCollector

/** LineErrorHandler: Catches errors in the LINE sign-in stream, logs them and emits a login failure event */
class LineErrorHandler(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        // Like the other provider handlers but tagged LINE; showProgress is not reset and nothing
        // is rethrown.
        Logger.logException(throwable)
        viewModel.mutableEvents.emit(LoginViewModel.Event.LoginFailedEvent(CartTypes.CartType.LINE))
    }
}
