package app.article

import api.requests.AuthRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** AltProviderLoginCall: Triggers an alternative network login (such as LINE) using the parameters specified in the action */
class AltProviderLoginCall(private val action: LoginViewModel.LoginAction) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, uniqueId: String) {
        // action must be a LineLogin, or the cast throws ClassCastException; uniqueId from the
        // stream precedes the access token and sign-up flag.
        collector.emitAll(
            AuthRepository.signInWithLine(uniqueId, (action as LoginViewModel.LoginAction.LoginLine).accessToken, (action as LoginViewModel.LoginAction.LoginLine).isSignUp)
        )
    }
}
