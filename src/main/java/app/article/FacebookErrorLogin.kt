/*
 * Logs an exception from the Facebook sign-in flow and emits a login-failed event instead of
 * finishing the screen.
 */
package app.article

import app.support.CartTypes.CartType
import app.support.Logger

internal suspend fun LoginViewModel.runFacebookError(_unit: kotlinx.coroutines.flow.FlowCollector<kotlin.Any?>, error: Throwable) {
                Logger.logException(error)
                mutableEvents.emit(LoginViewModel.Event.LoginFailedEvent(CartType.APPLE))
}
