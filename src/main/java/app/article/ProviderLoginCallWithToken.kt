/*
 * Relays the repository's Facebook sign-in flow into a caller's collector, reading the Facebook
 * id, access token and sign-up flag from the action.
 */
package app.article

import api.requests.AuthRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** ProviderLoginCallWithToken: Invokes the signInWithFacebook repository function using the action's token and user parameters */
class ProviderLoginCallWithToken(private val action: LoginViewModel.LoginAction) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, uniqueId: String) {
        // The action must be LoginFacebook; any other subtype makes the cast throw
        // ClassCastException.
        collector.emitAll(
            AuthRepository.signInWithFacebook(uniqueId, (action as LoginViewModel.LoginAction.LoginFacebook).fbId, (action as LoginViewModel.LoginAction.LoginFacebook).accessToken, (action as LoginViewModel.LoginAction.LoginFacebook).isSignUp)
        )
    }
}
