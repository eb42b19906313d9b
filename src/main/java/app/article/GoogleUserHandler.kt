/*
 * Turns the User produced by a Google sign-in into exactly one success or failure event on the
 * view model's event stream.
 */
package app.article

import app.support.CartTypes
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.User

/** GoogleUserHandler: Evaluates the constructed User entity from the login process and decides whether the sign-in was successful or failed */
class GoogleUserHandler(
    private val viewModel: LoginViewModel,
    private val action: LoginViewModel.LoginAction
) {
    suspend operator fun invoke(user: User) {
        // An error message alone decides failure, whatever the other fields hold.
        if (user.errorMessage != null) {
            Logger.instance.info(user.errorMessage)
            viewModel.mutableEvents.emit(LoginViewModel.Event.LoginFailedEvent(CartTypes.CartType.GOOGLE))
            return
        }
        // Success needs a nonzero userId and memberId, plus a non-empty googleUserId unless this
        // is a sign-up; an action other than LoginGoogle makes the cast throw.
        if (user.userId != 0 && user.memberId != 0 && ((action as LoginViewModel.LoginAction.LoginGoogle).isSignUp || !user.googleUserId.isNullOrEmpty())) {
            viewModel.mutableEvents.emit(LoginViewModel.Event.LoginSuccessEvent(CartTypes.CartType.GOOGLE, user))
            return
        }
        Logger.instance.info("Google Acmeサーバー認証失敗")
        viewModel.mutableEvents.emit(LoginViewModel.Event.LoginFailedEvent(CartTypes.CartType.GOOGLE))
    }
}
