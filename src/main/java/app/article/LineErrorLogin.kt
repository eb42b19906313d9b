/*
 * Logs an exception from the LINE sign-in flow and emits a login-failed event so the screen can
 * react.
 */
package app.article

import app.support.CartTypes.CartType
import app.support.Logger

internal suspend fun LoginViewModel.runLineError(_unit: kotlinx.coroutines.flow.FlowCollector<kotlin.Any?>, error: Throwable) {
                Logger.logException(error)
                mutableEvents.emit(LoginViewModel.Event.LoginFailedEvent(CartType.FACEBOOK))
}
