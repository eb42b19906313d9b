/*
 * Routes the server's answer to a LINE sign-in into one event: failure, registration with the LINE
 * app token, or success. The branches are checked in order, so an error message overrides every
 * id-based case.
 */
package app.article

import app.support.CartTypes.CartType
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.User

internal suspend fun LoginViewModel.handleLineUser(user: User, action: LoginViewModel.LoginAction.LoginLine) {
                when {
                    // Any error message is logged and reported as a failure, whatever ids or
                    // tokens are present.
                    user.errorMessage != null -> {
                        Logger.instance.info(user.errorMessage)
                        mutableEvents.emit(LoginViewModel.Event.LoginFailedEvent(CartType.LINE))
                    }
                    // No account on the server yet, but LINE issued an app token: continue with registration
                    user.userId == 0 && user.memberId == 0 &&
                        user.lineUserId.isNullOrEmpty() && !user.lineUserAppToken.isNullOrEmpty() -> {
                        Logger.debug("LINE 会員登録 メールアドレス登録")
                        mutableEvents.emit(LoginViewModel.Event.RegisterLineEvent(user.lineUserAppToken))
                    }
                    // An existing member needs both ids non-zero plus either a sign-up or a linked
                    // lineUserId. For example, ids 3 and 4 with an empty lineUserId on a plain
                    // login fall to failure.
                    user.userId != 0 && user.memberId != 0 && (action.isSignUp || !user.lineUserId.isNullOrEmpty()) -> {
                        mutableEvents.emit(LoginViewModel.Event.LoginSuccessEvent(CartType.LINE, user))
                    }
                    else -> {
                        // Also reached when only one id is zero, or when both are zero with no app
                        // token.
                        Logger.instance.info("LINE Acmeサーバー認証失敗")
                        mutableEvents.emit(LoginViewModel.Event.LoginFailedEvent(CartType.LINE))
                    }
                }
}
