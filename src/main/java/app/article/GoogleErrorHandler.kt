package app.article

import app.support.CartTypes
import app.support.Logger
import kotlinx.coroutines.flow.FlowCollector

/** GoogleErrorHandler: Catches authentication failures during Google sign-in flows and broadcasts an error event to the UI layer */
class GoogleErrorHandler(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        // Like EmailErrorHandler but tagged GOOGLE; it neither resets showProgress nor rethrows
        // the throwable.
        Logger.logException(throwable)
        viewModel.mutableEvents.emit(LoginViewModel.Event.LoginFailedEvent(CartTypes.CartType.GOOGLE))
    }
}
