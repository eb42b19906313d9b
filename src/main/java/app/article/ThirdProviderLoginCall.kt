package app.article

import api.requests.AuthRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** ThirdProviderLoginCall: Calls the dedicated Apple sign-up flow in the repository, passing user names and the identity token */
class ThirdProviderLoginCall(private val action: LoginViewModel.LoginAction) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, uniqueId: String) {
        // action must be an AppleLogin, or the cast throws ClassCastException; the names and
        // isSignUp pass through unchanged after uniqueId and idToken.
        collector.emitAll(
            AuthRepository.signUpWithIdentity(
                uniqueId, (action as LoginViewModel.LoginAction.LogInApple).idToken,
                (action as LoginViewModel.LoginAction.LogInApple).firstName, (action as LoginViewModel.LoginAction.LogInApple).lastName, (action as LoginViewModel.LoginAction.LogInApple).isSignUp
            )
        )
    }
}
