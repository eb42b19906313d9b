/*
 * Logs an exception from the Apple sign-in flow, then emits a finish event rather than a
 * login-failed event.
 */
package app.article

import app.support.Logger

internal suspend fun LoginViewModel.runAppleError(_unit: kotlinx.coroutines.flow.FlowCollector<kotlin.Any?>, error: Throwable) {
                Logger.logException(error)
                mutableEvents.emit(LoginViewModel.Event.FinishEvent())
}
