package app.article

import api.requests.AuthRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** ProviderLoginCall: Invokes the signInWithGoogle function in the repository layer, passing sign-up status and token details */
class ProviderLoginCall(private val action: LoginViewModel.LoginAction) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, uniqueId: String) {
        // action must be a GoogleLogin, or the cast throws ClassCastException when invoked;
        // uniqueId from the stream is passed first.
        collector.emitAll(
            AuthRepository.signInWithGoogle(
                uniqueId, (action as LoginViewModel.LoginAction.LoginGoogle).idToken, (action as LoginViewModel.LoginAction.LoginGoogle).isSignUp
            )
        )
    }
}
