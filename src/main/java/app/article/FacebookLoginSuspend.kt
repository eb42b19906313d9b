/*
 * Converts the server's answer to a Facebook sign-in into one event. An error message or any zero
 * id gives a failure; otherwise the result is a success.
 */
package app.article

import app.support.CartTypes.CartType
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.User

internal suspend fun LoginViewModel.handleFacebookUser(user: User) {
                when {
                    // The error message is only logged, and the user gets a generic failure event
                    // instead of a dialog.
                    user.errorMessage != null -> {
                        Logger.instance.info(user.errorMessage)
                        mutableEvents.emit(LoginViewModel.Event.LoginFailedEvent(CartType.FACEBOOK))
                    }
                    // Unlike the Apple and LINE paths, no sign-up flag or linked provider id is
                    // needed: non-zero userId and memberId are enough.
                    user.userId != 0 && user.memberId != 0 -> {
                        mutableEvents.emit(LoginViewModel.Event.LoginSuccessEvent(CartType.FACEBOOK, user))
                    }
                    else -> {
                        Logger.instance.info("Facebook Acmeサーバー認証失敗")
                        mutableEvents.emit(LoginViewModel.Event.LoginFailedEvent(CartType.FACEBOOK))
                    }
                }
}
