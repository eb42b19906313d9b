package app.article

import app.support.CartTypes
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.User

/** ProcessUserLambda: Handles user validation and emits either LoginSuccessEvent or LoginFailedEvent based on user data */
class ProcessUserLambda(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(user: User) {
        // A non-null errorMessage means failure whatever other fields hold; the message is only
        // logged, never put in the event.
        if (user.errorMessage != null) {
            Logger.instance.info(user.errorMessage)
            viewModel.mutableEvents.emit(LoginViewModel.Event.LoginFailedEvent(CartTypes.CartType.EMAIL))
        } else {
            // Email success checks no userId or memberId, unlike the Google path.
            viewModel.mutableEvents.emit(LoginViewModel.Event.LoginSuccessEvent(CartTypes.CartType.EMAIL, user))
        }
    }
}
