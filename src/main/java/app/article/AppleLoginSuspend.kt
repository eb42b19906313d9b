/*
 * Converts the server's answer to an Apple sign-in into exactly one event: an error dialog, a
 * success, or a failure. The checks run in order, so the first that matches wins.
 */
package app.article

import app.support.CartTypes.CartType
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.User

internal suspend fun LoginViewModel.handleAppleUser(user: User, action: LoginViewModel.LoginAction.LogInApple) {
                when {
                    // A server error message takes priority over any ids and is shown to the user
                    // in a dialog.
                    user.errorMessage != null -> {
                        Logger.instance.info(user.errorMessage)
                        mutableEvents.emit(LoginViewModel.Event.ShowAppleErrorDialogEvent(user.errorMessage))
                    }
                    // Success needs non-zero userId and memberId, plus either a sign-up or a
                    // linked Apple identifier. For example, ids 5 and 7 with an empty identifier
                    // on a plain login fall through to failure.
                    user.userId != 0 && user.memberId != 0 && (action.isSignUp || !user.appleUserIdentifier.isNullOrEmpty()) -> {
                        mutableEvents.emit(LoginViewModel.Event.LoginSuccessEvent(CartType.APPLE, user))
                    }
                    else -> {
                        Logger.instance.info("Apple Acmeサーバー認証失敗")
                        mutableEvents.emit(LoginViewModel.Event.LoginFailedEvent(CartType.APPLE))
                    }
                }
}
