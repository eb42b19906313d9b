package app.article

import app.support.CartTypes
import app.support.Logger
import kotlinx.coroutines.flow.FlowCollector

/** EmailErrorHandler: Logs exceptions raised during the email sign-in process and emits a login failure event */
class EmailErrorHandler(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        // Logs the throwable and emits an EMAIL failure without rethrowing; showProgress is not
        // reset here.
        Logger.logException(throwable)
        viewModel.mutableEvents.emit(LoginViewModel.Event.LoginFailedEvent(CartTypes.CartType.EMAIL))
    }
}
